/*
 * Helpers that take a file's last path component and write a Bitmap out as a JPEG file.
 */
package app.ads3;

import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件工具类
 */
public class FileUtils {
    /**
     * Columns to load
     */
    public static final String[] DATA_COLUMN = new String[]{MediaStore.Images.ImageColumns.DATA};

    public static String getFileName(File file) {
        if (file == null) {
            return "";
        }

        String path = file.getAbsolutePath();
        // Keeps the text after the last separator, so /sdcard/a/b.jpg gives b.jpg; a null file
        // gives an empty string.
        int start = path.lastIndexOf(File.separator);
        if (start != -1) {
            path = path.substring(start + 1);
        }
        return path;
    }

    public static void saveBitmap(String savePath, Bitmap bitmap) {
        File tmpfile = new File(savePath);
        //压缩bitmap 写入文件
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(tmpfile);
            // Always writes JPEG at quality 100, whatever extension the path has.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally, so it is released even when writing fails; errors
            // are only printed.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
