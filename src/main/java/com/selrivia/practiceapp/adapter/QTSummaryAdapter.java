/*
 * Shows a quiz summary as a RecyclerView list with one row per question. The constructor gets the
 * quiz as JSON text from convXmlToString. That method looks up a stored content path, decrypts the
 * file to a temporary copy when content encryption is on, and converts its XML to JSON. The
 * constructor then folds the "assess" node's "question" entry into mQuestions, which getItemCount
 * and configureMCQViewHolder read by position. Each bound row fetches the user's recorded answer
 * from the test table and wires three MediaPlayers and three video views with play icons. Starting
 * question media, model media or the user's video pauses the row's other media. Holders are kept
 * in mHolders so onDetachedFromRecyclerView can release their players.
 */
package com.selrivia.practiceapp.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrivia.aspiring.R;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.CatLogContentBean;
import com.selrivia.practiceapp.beans.PracticeBean;
import com.selrivia.practiceapp.beans.TestTableBean;
import com.selrivia.practiceapp.database.DeviceTableType;
import com.selrivia.practiceapp.relaseconstant.AppConfig;
import com.selrivia.practiceapp.relaseconstant.ReleaseConstant;
import com.selrivia.practiceapp.ui.CustomVideoView;
import com.selrivia.practiceapp.utility.FileEncDec;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

public class QTSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every question of the quiz in document order. Row n shows element n, so the adapter position
     * is used directly as the array index. It is null or empty when loading failed, and then there
     * are no rows.
     */
    JSONArray mQuestions;
    AppEngine mAppEngine;
    Context contxt;
    Typeface font;
    MediaPlayer mAudioPlayer;
    /**
     * Passed to convXmlToString as the edge id that selects which stored quiz content is loaded.
     */
    String mQuizId = "";
    /**
     * Selects the lookup made by convXmlToString: 0 queries catalogue content and 1 queries
     * practice records. Any other value runs no lookup and yields null. Field initializers run
     * before the constructor body, so the constructor's call always sees 1 and takes the practice
     * path.
     */
    int mExcerciseType = 1;
    /**
     * Every MCQViewHolder made by onCreateViewHolder, in creation order. Nothing is removed until
     * detach, so the list grows with the number of holders the RecyclerView inflates, not with the
     * number of questions.
     */
    ArrayList<MCQViewHolder> mHolders = new ArrayList<>();

    /**
     * Both constants equal 1. The value returned by getItemViewType therefore matches the single
     * case in onCreateViewHolder and in onBindViewHolder.
     */
    private final int TYPE_MCQ = 1, TYPE_DD = 1;

    /**
     * Parses the whole quiz once. Any failure is printed. If it happens before mQuestions is
     * assigned, the field stays null. If it happens after, the array stays empty. Either way
     * getItemCount reports 0 rows.
     */
    public QTSummaryAdapter(String quizId, Context cntx) {
        this.mQuizId = quizId;
        try {
            contxt = cntx;
            font = Typeface.createFromAsset(contxt.getAssets(), "fonts/fontawesome-webfont.ttf");
            mAppEngine = AppEngine.getInstance();
            // Yields null on any lookup or file failure. Building a JSONObject from that then
            // throws before mQuestions is assigned.
            String qrData = convXmlToString(mQuizId);
            JSONObject qrJsonObj = new JSONObject(qrData);
            // The converted XML must have a root element named assess, or getJSONObject throws
            // here.
            JSONObject assessTopNode = qrJsonObj.getJSONObject("assess");
            mQuestions = new JSONArray();
            // org.json's XML conversion turns a single <question> element into an object and
            // repeated ones into an array, so both shapes are folded into one array. For example,
            // a quiz with one question becomes a one-element array. Any other value type leaves
            // the array empty, giving 0 rows.
            Object quizItem= assessTopNode.get("question");
            if(quizItem instanceof JSONArray){
                mQuestions = assessTopNode.getJSONArray("question");
            }
            else if(quizItem instanceof JSONObject){
                mQuestions.put(assessTopNode.getJSONObject("question"));
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only view type 1 is handled, and any other type returns a null holder. getItemViewType
        // always returns 1, so each row gets a freshly inflated qt_summary_item_view.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_MCQ:
                View v1 = inflater.inflate(R.layout.qt_summary_item_view, parent, false);
                holder = new MCQViewHolder(v1);
                // Recorded so that the three MediaPlayers created in the holder's constructor can
                // be released later in onDetachedFromRecyclerView.
                mHolders.add((MCQViewHolder) holder);
                break;

        }
        return holder;
    }

    // The adapter is discarded: the media players of every holder it made are released.
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        for (MCQViewHolder holder : mHolders) {
            holder.QTQuestionResponsePlayer.release();
            holder.QTModelResponsePlayer.release();
            holder.QTUserResponsePlayer.release();
        }
        // Clearing after release keeps a second detach from touching the already released players.
        mHolders.clear();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder reports type 1, so binding always goes through configureMCQViewHolder with
        // the adapter position as the index into mQuestions.
        switch (holder.getItemViewType()) {
            case TYPE_MCQ:
                MCQViewHolder mqVH = (MCQViewHolder) holder;
                configureMCQViewHolder(mqVH, position);
                break;
        }
    }

    /**
     * Binds one row in three stages: the user's recorded answer from the test table, the
     * question's own media, then the optional popup model response. A question with no test record
     * shows no recording and zero time. A failure in the first stage returns at once and leaves the
     * other two unbound. A failure in the second stage is printed and hides the model response.
     */
    private void configureMCQViewHolder(final MCQViewHolder mqVH, int position) {
        // With no parsed questions nothing is bound. getItemCount reports 0 in that case, so no
        // rows exist to reach this.
        if (mQuestions != null && mQuestions.length() > 0) {
            JSONObject questionObj;
            try {
                // The label is 1-based: position 0 shows "Question 1", position 4 shows "Question
                // 5".
                mqVH.question_coun_tv.setText("Question " + (position + 1));
                questionObj = mQuestions.getJSONObject(position);
                //  Time Spent calculation..

                String questionUid = questionObj.getString("uniqid");
                // Links the question to its test-table record through the question's uniqid. The
                // id is placed in double quotes inside a where-clause string.
                String query = "queUid = " + "\"" + questionUid + "\"";
                ArrayList<BaseBean> infoList = mAppEngine.queryTable(DeviceTableType.TestTable, null, query, null, null, null, null);
                TestTableBean mbean = null;
                // Only the first matching record is used. When there is none, mbean stays null.
                if (infoList != null && infoList.size() > 0)
                    mbean = (TestTableBean) infoList.get(0);
                // getDateMS is divided by 1000 and the result split into minutes and seconds, each
                // padded to two digits when under 10. Example: 125000 gives 125, min 2, sec 5,
                // text "02:05min". Larger values print in full: 6000000 gives 6000, min 100, text
                // "100:00min".
                long timeSpnMS = mbean != null ? mbean.getDateMS() / 1000 : 0;
                int min = (int) (timeSpnMS / 60);
                int sec = (int) (timeSpnMS % 60);
                String minStr = (min > 9) ? min + "" : "0" + min;
                String secStr = (sec > 9) ? sec + "" : "0" + sec;
                mqVH.userTimeSpent.setText(minStr + ":" + secStr + "min");

                // The recording path is the media folder, a separator, then the record's file
                // name. It is null without a record, and that skips both branches below.
                String filePath = mbean != null ? AppConfig.PRAC_APP_ASSES_MEDIA_PATH + File.separator + mbean.getAv_media_files() : null;

                // Every user-response control, the question layout and the play icon are hidden
                // first. A recycled holder would otherwise keep the views it showed for a previous
                // question.
                mqVH.QTQuestionAudioController.setVisibility(View.GONE);
                mqVH.QTUserResponseAudioController.setVisibility(View.GONE);
                mqVH.QTModelResponseAudioController.setVisibility(View.GONE);
                mqVH.question_qt_layout.setVisibility(View.GONE);
                mqVH.QTUserResponseVideo.setVisibility(View.GONE);
                mqVH.QTUserResposeIV.setVisibility(View.GONE);
                mqVH.mUserRespPlayIcon.setVisibility(View.GONE);

                // After XML conversion, answers.answer may be an array or a single object, and
                // both become a JSONArray. A missing "answers" object throws and ends the bind. A
                // missing "answer" leaves the array empty, and the getJSONObject(0) below then
                // throws only when a record exists, because filePath is tested first.
                JSONArray answers = new JSONArray();

                if (questionObj.getJSONObject("answers").has("answer")) {
                    Object answers_object = questionObj.getJSONObject("answers").get("answer");
                    if (answers_object instanceof JSONArray)
                        answers = (JSONArray) answers_object;
                    else if (answers_object instanceof JSONObject) {
                        answers = new JSONArray();
                        answers.put(answers_object);
                    }
                }

                // Only the first answer's content_type decides whether the user's recording is
                // shown as video or as audio. The same file path is used either way, and with no
                // test record neither is shown.
                if (filePath != null && answers.getJSONObject(0).getString("content_type").equalsIgnoreCase("video")) {
                    mqVH.QTUserResponseVideo.setVisibility(View.VISIBLE);
                    mqVH.QTUserResponseVideo.setVideoURI(Uri.parse(filePath));
                    mqVH.QTUserResponseVideo.requestFocus();
                    mqVH.QTUserResponseAudioController.setVisibility(View.GONE);
                    mqVH.QTUserResposeIV.setVisibility(View.GONE);
                    mqVH.mUserRespPlayIcon.setVisibility(View.VISIBLE);
                    // The tag tells the shared play-icon listener what to drive. Tag 0 means
                    // QTUserResponseVideo, and tag 1 (set in the audio branch) means
                    // QTUserResponsePlayer.
                    mqVH.mUserRespPlayIcon.setTag(0);
                    mqVH.QTUserResponseVideo.seekTo(1);
                } else if (filePath != null) {
                    try {
                        // reset puts the reused player back into its idle state, so setDataSource
                        // can be called again on a recycled holder. prepare is synchronous and
                        // opens the file on this thread. A failure is printed and leaves every
                        // user-response view hidden.
                        mqVH.QTUserResponsePlayer.reset();
                        mqVH.QTUserResponsePlayer.setDataSource(filePath);
                        mqVH.QTUserResponsePlayer.prepare();
                        mqVH.QTUserResponseVideo.setVisibility(View.GONE);
                        mqVH.QTUserResponseAudioController.setVisibility(View.GONE);
                        mqVH.QTUserResposeIV.setVisibility(View.VISIBLE);
                        mqVH.QTUserResposeIV.setBackgroundResource(R.drawable.asses_audio_back);
                        mqVH.mUserRespPlayIcon.setVisibility(View.VISIBLE);
                        mqVH.mUserRespPlayIcon.setTag(1);
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                    }
                }

                // A tap on the icon pauses the media while it plays; otherwise it starts the media
                // and hides the icon. Only the video branch also pauses the question and model
                // media. The tap and completion handlers below bring the icon back.
                mqVH.mUserRespPlayIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ((int) v.getTag() == 1) {
                            if (mqVH.QTUserResponsePlayer != null) {
                                if (mqVH.QTUserResponsePlayer.isPlaying()) {
                                    mqVH.QTUserResponsePlayer.pause();
                                } else {
                                    mqVH.QTUserResponsePlayer.start();
                                    mqVH.mUserRespPlayIcon.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            if (mqVH.QTUserResponseVideo != null) {
                                if (mqVH.QTUserResponseVideo.isPlaying()) {
                                    mqVH.QTUserResponseVideo.pause();
                                } else {
                                    mqVH.QTUserResponseVideo.start();
                                    mqVH.mUserRespPlayIcon.setVisibility(View.GONE);

                                    if (mqVH.QTModelResponsePlayer != null && mqVH.QTModelResponsePlayer.isPlaying())
                                        mqVH.QTModelResponsePlayer.pause();
                                    if (mqVH.QTModelResponseVideo != null)
                                        mqVH.QTModelResponseVideo.pause();

                                    if (mqVH.QTQuestionResponsePlayer != null && mqVH.QTQuestionResponsePlayer.isPlaying())
                                        mqVH.QTQuestionResponsePlayer.pause();
                                    if (mqVH.QTQuestionVideo != null)
                                        mqVH.QTQuestionVideo.pause();
                                }
                            }
                        }
                    }
                });

                // Tapping the user's video while it plays pauses it and shows the play icon again.
                mqVH.QTUserResponseVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mqVH.QTUserResponseVideo.pause();
                        mqVH.mUserRespPlayIcon.setVisibility(View.VISIBLE);
                    }
                });

                // Tapping the audio placeholder image pauses the user's audio player and shows the
                // play icon again.
                mqVH.QTUserResposeIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mqVH.QTUserResponsePlayer.pause();
                        mqVH.mUserRespPlayIcon.setVisibility(View.VISIBLE);
                    }
                });

                // On completion the icon reappears. A later tap calls start, which plays the file
                // again from the beginning.
                mqVH.QTUserResponsePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mqVH.mUserRespPlayIcon.setVisibility(View.VISIBLE);
                    }
                });


            } catch (Exception e) {
                System.out.println(e.getMessage());
                // Returning here skips the question-media and model stages. Those views keep
                // whatever state the recycled holder last had, including its old listeners.
                return;
            }

            try {
                // The question media views and play icon are hidden before the checks below decide
                // which one to show.
                mqVH.QTQuestionIV.setVisibility(View.GONE);
                mqVH.QTQuestionAudioController.setVisibility(View.GONE);
                mqVH.QTQuestionVideo.setVisibility(View.GONE);
                mqVH.mQuestionPlayIcon.setVisibility(View.GONE);

                // Keys "image", "video" and "audio" must all be present, or the throw skips the
                // rest of the question and hides the model response. The three blocks run in
                // order and later ones override earlier ones. Video replaces an image. Audio runs
                // only when there is no image, so image plus audio shows the image. Video plus
                // audio without an image ends up as audio with play tag 1.
                JSONObject image_obj = questionObj.getJSONObject("image");
                JSONObject video_obj  = questionObj.getJSONObject("video");
                JSONObject audio_obj  = questionObj.getJSONObject("audio");
                boolean image_filled = image_obj.getBoolean("is_filled");
                boolean video_filled = video_obj.getBoolean("is_filled");
                boolean audio_filled = audio_obj.getBoolean("is_filled");

                if(image_filled){
                    // Media paths are SDCARD_ROOTPATH joined directly to the content string, with
                    // no separator added between them.
                    String presentFileName = image_obj.getString("content");
                    String mediaPath = AppConfig.SDCARD_ROOTPATH + presentFileName;
                    // Clears the audio placeholder background that a recycled holder may carry.
                    // Picasso then loads the file asynchronously, scaled to fit inside the view.
                    mqVH.QTQuestionIV.setBackground(null);
                    Picasso.with(contxt).load(new File(mediaPath)).fit().centerInside().into(mqVH.QTQuestionIV);
                    mqVH.QTQuestionVideo.setVisibility(View.GONE);
                    mqVH.QTQuestionIV.setVisibility(View.VISIBLE);
                    mqVH.question_qt_layout.setVisibility(View.VISIBLE);

                }

                if(video_filled){
                    String presentFileName = video_obj.getString("content");
                    String mediaPath = AppConfig.SDCARD_ROOTPATH + presentFileName;

                    mqVH.QTQuestionIV.setVisibility(View.GONE);
                    mqVH.QTQuestionAudioController.setVisibility(View.GONE);
                    mqVH.QTQuestionVideo.setVisibility(View.VISIBLE);

                    mqVH.QTQuestionVideo.setVideoURI(Uri.parse(mediaPath));
                    mqVH.QTQuestionVideo.requestFocus();

                    mqVH.question_qt_layout.setVisibility(View.VISIBLE);
                    mqVH.mQuestionPlayIcon.setVisibility(View.VISIBLE);
                    // Tag 0 routes the question play icon to QTQuestionVideo. The audio block
                    // below sets tag 1 when it runs.
                    mqVH.mQuestionPlayIcon.setTag(0);
                    mqVH.QTQuestionVideo.seekTo(1);

                }

                if(audio_filled) {

                        if (!image_filled) {
                            String presentFileName = audio_obj.getString("content");
                            String mediaPath = AppConfig.SDCARD_ROOTPATH + presentFileName;

                            mqVH.QTQuestionIV.setVisibility(View.VISIBLE);
                            mqVH.QTQuestionAudioController.setVisibility(View.GONE);
                            mqVH.QTQuestionVideo.setVisibility(View.GONE);
                            mqVH.QTQuestionIV.setBackgroundResource(R.drawable.asses_audio_back);

                            // Prepared synchronously, like the user recording. An exception here
                            // jumps to this stage's catch and skips everything after it, including
                            // the listeners and the model response.
                            mqVH.QTQuestionResponsePlayer.reset();
                            mqVH.QTQuestionResponsePlayer.setDataSource(mediaPath);
                            mqVH.QTQuestionResponsePlayer.prepare();

                            mqVH.question_qt_layout.setVisibility(View.VISIBLE);
                            mqVH.mQuestionPlayIcon.setVisibility(View.VISIBLE);
                            mqVH.mQuestionPlayIcon.setTag(1);
                        }

                }

                // Same toggle as the user icon, except both branches pause the row's model and
                // user media when they start playback.
                mqVH.mQuestionPlayIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ((int) v.getTag() == 1) {
                            if (mqVH.QTQuestionResponsePlayer != null) {
                                if (mqVH.QTQuestionResponsePlayer.isPlaying()) {
                                    mqVH.QTQuestionResponsePlayer.pause();
                                } else {
                                    mqVH.QTQuestionResponsePlayer.start();
                                    mqVH.mQuestionPlayIcon.setVisibility(View.GONE);
                                    if (mqVH.QTModelResponsePlayer != null && mqVH.QTModelResponsePlayer.isPlaying())
                                        mqVH.QTModelResponsePlayer.pause();
                                    if (mqVH.QTModelResponseVideo != null)
                                        mqVH.QTModelResponseVideo.pause();

                                    if (mqVH.QTUserResponsePlayer != null && mqVH.QTUserResponsePlayer.isPlaying())
                                        mqVH.QTUserResponsePlayer.pause();
                                    if (mqVH.QTUserResponseVideo != null)
                                        mqVH.QTUserResponseVideo.pause();
                                }
                            }
                        } else {
                            if (mqVH.QTQuestionVideo != null) {
                                if (mqVH.QTQuestionVideo.isPlaying()) {
                                    mqVH.QTQuestionVideo.pause();
                                } else {
                                    mqVH.QTQuestionVideo.start();
                                    mqVH.mQuestionPlayIcon.setVisibility(View.GONE);
                                    if (mqVH.QTModelResponsePlayer != null && mqVH.QTModelResponsePlayer.isPlaying())
                                        mqVH.QTModelResponsePlayer.pause();
                                    if (mqVH.QTModelResponseVideo != null)
                                        mqVH.QTModelResponseVideo.pause();

                                    if (mqVH.QTUserResponsePlayer != null && mqVH.QTUserResponsePlayer.isPlaying())
                                        mqVH.QTUserResponsePlayer.pause();
                                    if (mqVH.QTUserResponseVideo != null)
                                        mqVH.QTUserResponseVideo.pause();
                                }
                            }
                        }
                    }
                });

                // Tapping the question video, or the image that stands for the question audio,
                // pauses that media and shows the question icon again. Completion of the audio
                // shows the icon as well.
                mqVH.QTQuestionVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mqVH.QTQuestionVideo.pause();
                        mqVH.mQuestionPlayIcon.setVisibility(View.VISIBLE);
                    }
                });

                mqVH.QTQuestionIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mqVH.QTQuestionResponsePlayer.pause();
                        mqVH.mQuestionPlayIcon.setVisibility(View.VISIBLE);
                    }
                });

                mqVH.QTQuestionResponsePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mqVH.mQuestionPlayIcon.setVisibility(View.VISIBLE);

                    }
                });

                //get Model response

                mqVH.model_response_layout.setVisibility(View.GONE);
                // The model response starts hidden. It appears only when the popup has a filled
                // image, audio or video.
                mqVH.QTModelResponseAudioController.setVisibility(View.GONE);
                mqVH.QTModelResposeIV.setVisibility(View.GONE);
                mqVH.QTModelResponseVideo.setVisibility(View.GONE);

                 //check if popup is available in content or not

                if(questionObj.has("popup")){

                    // The popup must carry a "paragraph" string and an "image" object. If either
                    // is missing, getString or getJSONObject throws into the stage's catch, which
                    // hides the model block.
                    JSONObject popup_obj = questionObj.getJSONObject("popup");

                    String instruction_str = popup_obj.getString("paragraph");

                    // The paragraph itself holds JSON text, and its "content" becomes the
                    // instruction. If it is not JSON or lacks "content", the error is ignored and
                    // the instruction view keeps its previous text.
                    try{
                        JSONObject instruction_obj = new JSONObject(instruction_str);
                        instruction_str = instruction_obj.getString("content");
                        mqVH.model_instruction.setText(instruction_str);
                    }
                    catch(JSONException e){
                    }

                    JSONObject popup_image_obj = popup_obj.getJSONObject("image");

                    String presentFileName = "";


                    // presentFileName is kept so that the audio block below can load the same
                    // picture again into the model image view.
                    if(popup_image_obj.getBoolean("is_filled")){
                        presentFileName = AppConfig.SDCARD_ROOTPATH + popup_image_obj.getString("content");
                        mqVH.model_response_layout.setVisibility(View.VISIBLE);
                        mqVH.QTModelResposeIV.setVisibility(View.VISIBLE);
                        mqVH.QTModelResposeIV.setBackground(null);
                        Picasso.with(contxt).load(new File(presentFileName)).fit().centerInside().into(mqVH.QTModelResposeIV);
                    }

                    // Filled audio makes the image view the tap target. It shows the popup picture
                    // if one is filled, else the audio placeholder. Tag 1 routes the model play
                    // icon to QTModelResponsePlayer.
                    if(popup_obj.has("audio")){
                        JSONObject audio_object = popup_obj.getJSONObject("audio");
                        if (audio_object.getBoolean("is_filled")) {
                            mqVH.QTModelResposeIV.setVisibility(View.VISIBLE);
                            String fPath = AppConfig.SDCARD_ROOTPATH + audio_object.getString("content");
                            mqVH.QTModelResponsePlayer.reset();
                            mqVH.QTModelResponsePlayer.setDataSource(fPath);
                            mqVH.QTModelResponsePlayer.prepare();
                            if(popup_image_obj.getBoolean("is_filled")){
                                mqVH.QTModelResposeIV.setBackground(null);
                                Picasso.with(contxt).load(new File(presentFileName)).fit().centerInside().into(mqVH.QTModelResposeIV);
                            }
                            else{
                                mqVH.QTModelResposeIV.setBackgroundResource(R.drawable.asses_audio_back);
                            }

                            mqVH.model_response_layout.setVisibility(View.VISIBLE);
                            mqVH.mModelPlayicon.setVisibility(View.VISIBLE);
                            mqVH.mModelPlayicon.setTag(1);
                        } else {
                            mqVH.QTModelResponseAudioController.setVisibility(View.GONE);
                        }

                    }
                    else{
                        mqVH.QTModelResponseAudioController.setVisibility(View.GONE);
                    }

                    // Filled video hides the image view and sets tag 0. If both audio and video
                    // are filled, the model icon therefore drives the video, while the audio
                    // player stays prepared but unused.
                    if (popup_obj.has("video")) {
                        JSONObject popup_video_object  = popup_obj.getJSONObject("video");
                        if (popup_video_object.getBoolean("is_filled")) {
                            mqVH.model_response_layout.setVisibility(View.VISIBLE);
                            String fPathV = AppConfig.SDCARD_ROOTPATH + popup_video_object.getString("content");
                            mqVH.QTModelResposeIV.setVisibility(View.GONE);

                            mqVH.QTQuestionAudioController.setVisibility(View.GONE);
                            mqVH.QTModelResponseVideo.setVisibility(View.VISIBLE);
                            mqVH.QTModelResponseVideo.setVideoURI(Uri.parse(fPathV));
                            mqVH.QTModelResponseVideo.requestFocus();
                            mqVH.mModelPlayicon.setVisibility(View.VISIBLE);
                            mqVH.mModelPlayicon.setTag(0);
                            mqVH.QTModelResponseVideo.seekTo(1);

                        } else {
                            mqVH.QTModelResponseVideo.setVisibility(View.GONE);
                        }
                    }

                    // Tap-to-pause and completion handlers match those of the question and user
                    // media, and each brings back the model play icon.
                    mqVH.QTModelResponseVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mqVH.QTModelResponseVideo.pause();
                            mqVH.mModelPlayicon.setVisibility(View.VISIBLE);
                        }
                    });

                    mqVH.QTModelResposeIV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mqVH.QTModelResponsePlayer.pause();
                            mqVH.mModelPlayicon.setVisibility(View.VISIBLE);

                        }
                    });

                    mqVH.QTModelResponsePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            mqVH.mModelPlayicon.setVisibility(View.VISIBLE);

                        }
                    });


                    // Starting either the model player or the model video pauses the row's
                    // question and user media. A tap while the media plays pauses it instead.
                    mqVH.mModelPlayicon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ((int) v.getTag() == 1) {
                                if (mqVH.QTModelResponsePlayer != null) {
                                    if (mqVH.QTModelResponsePlayer.isPlaying()) {
                                        mqVH.QTModelResponsePlayer.pause();
                                    } else {

                                        mqVH.QTModelResponsePlayer.start();
                                        mqVH.mModelPlayicon.setVisibility(View.GONE);

                                        if (mqVH.QTQuestionResponsePlayer != null && mqVH.QTQuestionResponsePlayer.isPlaying()) {
                                            mqVH.QTQuestionResponsePlayer.pause();

                                        }
                                        if (mqVH.QTQuestionVideo != null) {
                                            mqVH.QTQuestionVideo.pause();

                                        }

                                        if (mqVH.QTUserResponsePlayer != null && mqVH.QTUserResponsePlayer.isPlaying()) {
                                            mqVH.QTUserResponsePlayer.pause();

                                        }
                                        if (mqVH.QTUserResponseVideo != null) {
                                            mqVH.QTUserResponseVideo.pause();

                                        }

                                    }
                                }
                            } else {
                                if (mqVH.QTModelResponseVideo != null) {
                                    if (mqVH.QTModelResponseVideo.isPlaying()) {
                                        mqVH.QTModelResponseVideo.pause();
                                    } else {
                                        mqVH.QTModelResponseVideo.start();
                                        mqVH.mModelPlayicon.setVisibility(View.GONE);

                                        if (mqVH.QTQuestionResponsePlayer != null && mqVH.QTQuestionResponsePlayer.isPlaying())
                                            mqVH.QTQuestionResponsePlayer.pause();
                                        if (mqVH.QTQuestionVideo != null)
                                            mqVH.QTQuestionVideo.pause();

                                        if (mqVH.QTUserResponsePlayer != null && mqVH.QTUserResponsePlayer.isPlaying())
                                            mqVH.QTUserResponsePlayer.pause();
                                        if (mqVH.QTUserResponseVideo != null)
                                            mqVH.QTUserResponseVideo.pause();

                                    }
                                }
                            }
                        }
                    });


                }


            } catch (Exception e) {
                System.out.println(e.getMessage());
                mqVH.model_response_layout.setVisibility(View.GONE);
            }

        }
    }


    @Override
    public int getItemCount() {
        // Null and empty both give 0 rows. Otherwise there is one row per question.
        if (mQuestions != null && mQuestions.length() > 0)
            return mQuestions.length();
        else
            return 0;
    }


    @Override
    public int getItemViewType(int position) {
        // Every position gets type 1, and the return of a constant cannot reach the catch.
        try {
            return TYPE_MCQ;
        } catch (Exception e) {
            return TYPE_MCQ;
        }
    }


    /**
     * Holds one row's views plus three MediaPlayers that it creates itself: question audio,
     * model-response audio and the user's recording. The players live as long as the holder. Each
     * bind resets them rather than creating new ones.
     */
    public class MCQViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView userTimeSpent;
        TextView question_coun_tv;

        ImageView mModelPlayicon, mUserRespPlayIcon, mQuestionPlayIcon;
        TextView model_instruction;

        CustomVideoView QTModelResponseVideo;
        RelativeLayout model_response_layout, question_qt_layout;
        ImageView QTModelResposeIV;
        RelativeLayout QTModelResponseAudioController;
        MediaPlayer QTModelResponsePlayer;

        ImageView QTQuestionIV;
        CustomVideoView QTQuestionVideo;
        RelativeLayout QTQuestionAudioController;
        MediaPlayer QTQuestionResponsePlayer;


        ImageView QTUserResposeIV;
        CustomVideoView QTUserResponseVideo;
        MediaPlayer QTUserResponsePlayer;
        RelativeLayout QTUserResponseAudioController;

        /**
         * Views are looked up once per inflated row. The players are created here, so each holder
         * owns its own three players until the adapter detaches.
         */
        MCQViewHolder(View itemView) {
            super(itemView);
            userTimeSpent = itemView.findViewById(R.id.user_time);
            question_coun_tv = itemView.findViewById(R.id.question_coun_tv);

            mQuestionPlayIcon = itemView.findViewById(R.id.questionResp_play_icon);
            mUserRespPlayIcon = itemView.findViewById(R.id.userResp_play_icon);
            mModelPlayicon = itemView.findViewById(R.id.modelResp_play_icon);

            QTQuestionResponsePlayer = new MediaPlayer();
            model_instruction = itemView.findViewById(R.id.model_instruction);
            model_response_layout = itemView.findViewById(R.id.model_response_layout);

            question_qt_layout = itemView.findViewById(R.id.question_qt_layout);

            model_response_layout = itemView.findViewById(R.id.model_response_layout);
            QTModelResposeIV = itemView.findViewById(R.id.model_resp_iv);
            QTModelResponseAudioController = itemView.findViewById(R.id.model_resp_audio_contoller);
            QTModelResponseVideo = itemView.findViewById(R.id.model_response_video);
            QTModelResponsePlayer = new MediaPlayer();

            QTQuestionIV = itemView.findViewById(R.id.question_resp_iv);
            QTQuestionAudioController = itemView.findViewById(R.id.question_resp_audio_contoller);
            QTQuestionVideo = itemView.findViewById(R.id.question_response_video);
            QTUserResponsePlayer = new MediaPlayer();

            QTUserResposeIV = itemView.findViewById(R.id.user_resp_iv);
            QTUserResponseAudioController = itemView.findViewById(R.id.user_resp_audio_contoller);
            QTUserResponseVideo = itemView.findViewById(R.id.user_response_video);

        }

        @Override
        public void onClick(View view) {
            // The switch has no cases, so a click routed here does nothing. The row's actual
            // listeners are set in configureMCQViewHolder.
            switch (view.getId()) {
                default:
                    break;
            }
        }

    }

    /**
     * Looks up the stored content path for edgeId, reads that file, converts its XML to JSON and
     * returns the JSON text. When APP_CONTENT_ENC is set, it reads a decrypted temporary copy
     * instead. It returns null when the lookup finds no bean or data, the file is missing, or
     * decryption, reading or conversion fails. An empty or null result list makes get(0) throw out
     * of this method instead; the constructor's catch handles that.
     */
    public String convXmlToString(String edgeId) {
        String xmlData = null;
        AppEngine mAppEngine = AppEngine.getInstance();
        ArrayList infoList = null;
        if (mExcerciseType == 0) {
            // The edge id is quoted into a where-clause string together with fixed flag values.
            // The list that comes back is read only at index 0.
            String contEdgeQuery = "catContEdgeID = " + "\"" + edgeId + "\" and isComp = " + "\"" + 0 + "\"" + " and catType = " + "\"" + 3 + "\"";
            infoList = mAppEngine.getInfoList(4, contEdgeQuery);
            CatLogContentBean contentBeanOBJ = ((CatLogContentBean) infoList.get(0));
            if (contentBeanOBJ != null)
                xmlData = contentBeanOBJ.getData();
            else
                return null;

        } else if (mExcerciseType == 1) {
            String exerciseQuery = "pracEdgeID = " + "\"" + edgeId + "\"" + " and catType = " + "\"" + 21 + "\"";
            infoList = mAppEngine.getInfoList(10, exerciseQuery);
            PracticeBean practiceBeanObj = (PracticeBean) infoList.get(0);
            if (practiceBeanObj != null)
                xmlData = practiceBeanObj.getData();
            else
                return null;
        }

        // With a type other than 0 or 1 no lookup runs, infoList stays null, and the method
        // returns null here.
        if (infoList != null && infoList.size() > 0) {
            File objFile = null;
            if (xmlData != null && xmlData.length() > 0) {
                // The bean's data is a path relative to SDCARD_ROOTPATH, joined without an added
                // separator.
                String fullPath = AppConfig.SDCARD_ROOTPATH + xmlData;
                try {
                    File srcFile = new File(fullPath);
                    if (!srcFile.exists()) {
                        return null;
                    }
                    if (ReleaseConstant.APP_CONTENT_ENC) {
                        // The decrypted copy goes beside the source as temp_ plus its name:
                        // a/quiz.xml decrypts to a/temp_quiz.xml. Each exit below tries to delete
                        // that copy.
                        String desDir = srcFile.getParent() + File.separator + "temp_" + srcFile.getName();
                        objFile = new File(desDir);
                        try {
                            new FileEncDec(fullPath, desDir).decrypt();
                        } catch (Exception e) {
                            if (objFile != null && objFile.exists())
                                objFile.delete();
                            return null;
                        }
                    }
                    try {
                        // Reads the decrypted copy when one was made, else the source, and turns
                        // the XML into JSON text with org.json's XML converter.
                        xmlData = XML.toJSONObject(IOUtils.toString(new FileInputStream(objFile != null ? objFile : srcFile))).toString();
                        if (objFile != null && objFile.exists())
                            objFile.delete();
                    } catch (Exception e) {
                        if (objFile != null && objFile.exists())
                            objFile.delete();
                        return null;
                    }
                } catch (Exception e) {
                    if (objFile != null && objFile.exists())
                        objFile.delete();
                    return null;
                }
            } else
                return null;
        } else
            return null;
        return xmlData;
    }
}
