package com.selrivia.practiceapp.utility;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts an encrypted content file into a destination file. A content file is AES/CBC with
 * PKCS5 padding under the app's content key, its first 16 bytes being the IV.
 */
public class FileEncDec {
    private static final byte[] CONTENT_KEY = "SelriviaContent1".getBytes();
    private static final int IV_LENGTH = 16;

    private final String mSource;
    private final String mDestination;

    public FileEncDec(String source, String destination) {
        mSource = source;
        mDestination = destination;
    }

    public void decrypt() throws Exception {
        byte[] encrypted = Files.readAllBytes(new File(mSource).toPath());
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(CONTENT_KEY, "AES"),
                new IvParameterSpec(Arrays.copyOf(encrypted, IV_LENGTH)));
        byte[] plain = cipher.doFinal(encrypted, IV_LENGTH, encrypted.length - IV_LENGTH);
        Files.write(new File(mDestination).toPath(), plain);
    }
}
