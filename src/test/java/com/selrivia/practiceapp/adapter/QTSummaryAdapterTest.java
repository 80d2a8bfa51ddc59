/*
 * Checks QTSummaryAdapter, which turns a stored quiz into one summary row per question. Each test
 * writes a quiz XML file under the external storage folder and stores its PracticeTable row and
 * the TestTable records of the user's answers in the app database. It then builds the adapter for
 * the quiz id and checks rows bound by hand. The After method resets the content encryption switch
 * and the app singletons, since both are static and would otherwise carry into the next test.
 */
package com.selrivia.practiceapp.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selrivia.practiceapp.AppStart;
import com.selrivia.practiceapp.relaseconstant.AppConfig;
import com.selrivia.practiceapp.relaseconstant.ReleaseConstant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QTSummaryAdapterTest {
    /**
     * The Robolectric application, used as context for the adapter and for the host RecyclerViews.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Each media element takes two arguments, the is_filled flag and the file name, in the order
     * image, video, audio. For example, format(MEDIA, false, "q2", false, "q2", true, "q2") leaves
     * only /media/q2.mp3 filled.
     */
    private static final String MEDIA = "<image><is_filled>%s</is_filled><content>/media/%s.png</content></image>"
            + "<video><is_filled>%s</is_filled><content>/media/%s.mp4</content></video>"
            + "<audio><is_filled>%s</is_filled><content>/media/%s.mp3</content></audio>";
    // Question 1: an image and a video (the video shows), a video answer and a popup with
    // instruction, image and audio. Question 2: audio only, two audio answers and a popup image
    // whose audio is not filled.
    private static final String QUIZ = "<assess><question><uniqid>u1</uniqid>"
            + "<answers><answer><content_type>video</content_type></answer></answers>"
            + String.format(MEDIA, true, "q1", true, "q1", false, "q1")
            + "<popup><paragraph>{\"content\":\"Say it like this\"}</paragraph>"
            + String.format(MEDIA, true, "m1", false, "m1", true, "m1") + "</popup></question>"
            + "<question><uniqid>u2</uniqid><answers><answer><content_type>audio</content_type></answer>"
            + "<answer><content_type>audio</content_type></answer></answers>"
            + String.format(MEDIA, false, "q2", false, "q2", true, "q2")
            + "<popup><paragraph>none</paragraph>" + String.format(MEDIA, true, "m2", false, "m2", false, "m2")
            + "</popup></question></assess>";

    @After
    public void forget() throws Exception {
        ReleaseConstant.APP_CONTENT_ENC = false;
        // Clears the AppModuleMgr, Database and AppEngine instances so the next test's application
        // start opens the database anew.
        AppStart.forget();
    }

    /**
     * Robolectric's shadow MediaPlayer accepts only a data source it has media info for; this
     * registers the path with a 1000 ms duration and no preparation delay.
     */
    private static void playable(String path) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private void storeQuiz(String quizId, byte[] content) throws Exception {
        // The PracticeTable data value stored below is this same path relative to SDCARD_ROOTPATH.
        File file = new File(AppConfig.SDCARD_ROOTPATH + "/quiz/" + quizId + ".xml");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        // AppStart.store writes every value as a string. The INTEGER affinity of catType and
        // dateMS turns "21" and "125000" back into numbers that Database reads with getLong.
        AppStart.store("PracticeTable", "pracEdgeID", quizId, "catType", 21, "data", "/quiz/" + quizId + ".xml");
        // The queUid values u1 and u2 match the quiz's uniqid elements. u1 took 125000 ms with a
        // video answer, and u2 took 9000 ms with an audio answer; the file names sit under
        // PRAC_APP_ASSES_MEDIA_PATH.
        AppStart.store("TestTable", "queUid", "u1", "dateMS", 125000, "av_media_files", "answer1.mp4");
        AppStart.store("TestTable", "queUid", "u2", "dateMS", 9000, "av_media_files", "answer2.mp3");
    }

    private QTSummaryAdapter.MCQViewHolder row(QTSummaryAdapter adapter, int position) {
        // The host only supplies a parent with a layout manager for createViewHolder; the adapter
        // is not set on it, so binding is driven by hand.
        RecyclerView host = new RecyclerView(app);
        host.setLayoutManager(new LinearLayoutManager(app));
        // Uses the adapter's own view type for the position and casts the result, so a row type
        // other than MCQViewHolder fails here.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(host, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return (QTSummaryAdapter.MCQViewHolder) holder;
    }

    @Test
    public void quizRowsShowAnswersQuestionsAndModelResponses() throws Exception {
        storeQuiz("q1", QUIZ.getBytes());
        // Registers the three audio files these rows load: question 2's answer audio, question 2's
        // prompt audio and question 1's popup audio.
        playable(AppConfig.PRAC_APP_ASSES_MEDIA_PATH + "/answer2.mp3");
        playable(AppConfig.SDCARD_ROOTPATH + "/media/q2.mp3");
        playable(AppConfig.SDCARD_ROOTPATH + "/media/m1.mp3");
        QTSummaryAdapter adapter = new QTSummaryAdapter("q1", app);
        // The two question elements give two rows.
        assertEquals(2, adapter.getItemCount());

        QTSummaryAdapter.MCQViewHolder first = row(adapter, 0);
        assertEquals("Question 1", first.question_coun_tv.getText().toString());
        // 125000 ms is 125 s, shown as 2 minutes 5 seconds; the 9000 ms below is 0 minutes 9
        // seconds.
        assertEquals("02:05min", first.userTimeSpent.getText().toString());
        // Question 1's answer content type is video, so the video view shows and the image view
        // used for audio answers is hidden.
        assertEquals(View.VISIBLE, first.QTUserResponseVideo.getVisibility());
        assertEquals(View.GONE, first.QTUserResposeIV.getVisibility());
        assertEquals(View.VISIBLE, first.QTQuestionVideo.getVisibility());
        assertEquals(View.GONE, first.QTQuestionIV.getVisibility());
        // The test expects the play icon's tag to be 0 for question 1's video and 1 where the
        // media is audio, as for question 2 and for question 1's popup.
        assertEquals(0, first.mQuestionPlayIcon.getTag());
        assertEquals(View.VISIBLE, first.model_response_layout.getVisibility());
        // The popup paragraph is JSON, and its content field is expected as the instruction text.
        assertEquals("Say it like this", first.model_instruction.getText().toString());
        assertEquals(View.VISIBLE, first.QTModelResposeIV.getVisibility());
        assertEquals(1, first.mModelPlayicon.getTag());

        QTSummaryAdapter.MCQViewHolder second = row(adapter, 1);
        assertEquals("Question 2", second.question_coun_tv.getText().toString());
        assertEquals("00:09min", second.userTimeSpent.getText().toString());
        assertEquals(View.GONE, second.QTUserResponseVideo.getVisibility());
        assertEquals(View.VISIBLE, second.QTUserResposeIV.getVisibility());
        assertEquals(1, second.mUserRespPlayIcon.getTag());
        assertEquals(View.VISIBLE, second.QTQuestionIV.getVisibility());
        assertEquals(1, second.mQuestionPlayIcon.getTag());
        // Question 2's popup has a filled image but unfilled audio, and the model layout still
        // shows.
        assertEquals(View.VISIBLE, second.model_response_layout.getVisibility());
        assertEquals(View.VISIBLE, second.QTModelResposeIV.getVisibility());

        // Playing the question video, then the model audio: the model audio pauses the video.
        first.mQuestionPlayIcon.performClick();
        // The click must start the video and hide its play icon.
        assertTrue(first.QTQuestionVideo.isPlaying());
        assertEquals(View.GONE, first.mQuestionPlayIcon.getVisibility());
        first.mModelPlayicon.performClick();
        assertTrue(first.QTModelResponsePlayer.isPlaying());
        assertFalse(first.QTQuestionVideo.isPlaying());
    }

    @Test
    public void recycledRowWithoutATestRecordShowsItsQuestionAlone() throws Exception {
        // Question 3: an image only, and no test record of the user's answer.
        storeQuiz("q3", QUIZ.replace("</assess>", "<question><uniqid>u3</uniqid><answers><answer><content_type>audio"
                + "</content_type></answer></answers>" + String.format(MEDIA, true, "q3", false, "q3", false, "q3")
                + "</question></assess>").getBytes());
        QTSummaryAdapter adapter = new QTSummaryAdapter("q3", app);
        QTSummaryAdapter.MCQViewHolder holder = row(adapter, 0);

        // Rebinding the holder of position 0 to position 2 checks that question 1's video answer
        // and play icons do not stay on the recycled views.
        adapter.bindViewHolder(holder, 2);
        assertEquals("Question 3", holder.question_coun_tv.getText().toString());
        // With no TestTable row for u3, the time spent shows as zero.
        assertEquals("00:00min", holder.userTimeSpent.getText().toString());
        assertEquals(View.GONE, holder.QTUserResponseVideo.getVisibility());
        assertEquals(View.GONE, holder.mUserRespPlayIcon.getVisibility());
        assertEquals(View.VISIBLE, holder.QTQuestionIV.getVisibility());
        // Question 3 has only an image, so it shows no play icon.
        assertEquals(View.GONE, holder.mQuestionPlayIcon.getVisibility());
    }

    @Test
    public void discardedAdapterReleasesItsPlayers() throws Exception {
        storeQuiz("q1", QUIZ.getBytes());
        QTSummaryAdapter adapter = new QTSummaryAdapter("q1", app);
        RecyclerView host = new RecyclerView(app);
        host.setLayoutManager(new LinearLayoutManager(app));
        host.setAdapter(adapter);
        // View type 1 is passed directly; the holder is created but never bound.
        QTSummaryAdapter.MCQViewHolder holder = (QTSummaryAdapter.MCQViewHolder) adapter.createViewHolder(host, 1);

        // Detaching the adapter is expected to release each player of the holders it created; END
        // is the shadow state after release().
        host.setAdapter(null);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(holder.QTQuestionResponsePlayer).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(holder.QTModelResponsePlayer).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(holder.QTUserResponsePlayer).getState());
    }

    @Test
    public void unknownQuizHasNoRows() throws Exception {
        storeQuiz("q1", QUIZ.getBytes());

        // q9 has no PracticeTable row, so the adapter shows zero rows rather than failing.
        assertEquals(0, new QTSummaryAdapter("q9", app).getItemCount());
    }

    @Test
    public void encryptedQuizIsDecryptedToATempFileThatIsRemoved() throws Exception {
        ReleaseConstant.APP_CONTENT_ENC = true;
        // The content is laid out as FileEncDec reads it: a 16-byte random IV, then the AES/CBC
        // ciphertext under the same content key.
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("SelriviaContent1".getBytes(), "AES"), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(QUIZ.getBytes());
        byte[] content = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, content, 0, iv.length);
        System.arraycopy(encrypted, 0, content, iv.length, encrypted.length);
        storeQuiz("secret", content);

        // Two rows show that the decrypted XML was parsed.
        assertEquals(2, new QTSummaryAdapter("secret", app).getItemCount());
        File quizFolder = new File(AppConfig.SDCARD_ROOTPATH + "/quiz");
        // Among names containing "secret", only secret.xml may remain in the quiz folder, so any
        // decrypted copy written beside it must be gone once the adapter is built.
        assertArrayEquals(new String[]{"secret.xml"}, quizFolder.list((folder, name) -> name.contains("secret")));
    }
}
