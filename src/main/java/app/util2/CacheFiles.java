/*
 * Builds files inside the app cache directory: createTempImageFile makes an empty PNG temp file
 * under "image", and writeBodyToFile streams an OkHttp response body into a temp file under
 * "files". Both methods resolve their folder through the matching directory getter, create the
 * folder first if it is missing, and mark the file for deletion on JVM exit. Each call gets a new,
 * uniquely named file from File.createTempFile, so two calls with the same name never overwrite
 * each other. IO failures differ: the image method rethrows them unchecked, while the body writer
 * prints them and returns null.
 */
package app.util2;

import android.content.Context;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

public final class CacheFiles {
    
    public static final CacheFiles INSTANCE = new CacheFiles();
    
    /**
     * The name is lowercased with Locale.ROOT and each space becomes an underscore, so "My Photo"
     * gives a prefix "my_photo", and createTempFile appends random digits plus ".png".
     * File.createTempFile throws IllegalArgumentException when the prefix is shorter than three
     * characters, so very short names fail here.
     */
    public static final File createTempImageFile(Context context, String name) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(name, "name");
            File imageCacheDir = CacheFiles.getImageCacheDir(context);
            if (!imageCacheDir.exists()) {
                imageCacheDir.mkdirs();
            }
            Locale locale = Locale.ROOT;
            Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
            String lowerCase = name.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
            File createTempFile = File.createTempFile(StringsKt.replace(lowerCase, " ", "_", false), ".png", imageCacheDir);
            createTempFile.deleteOnExit();
            Intrinsics.checkNotNullExpressionValue(createTempFile, "file");
            return createTempFile;
        } catch (IOException e) {
            // The IOException reaches the caller as itself even though this method declares no
            // checked exception, so callers cannot catch it by a declared type.
            throw sneakyThrow(e);
        }
    }
    
    /**
     * Returns null only when an IOException occurs during directory, file or copy work; other
     * throwables from the copy still propagate after both streams are closed.
     */
    public final File writeBodyToFile(Context context, ResponseBody body, String fileName, String extension) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        try {
            File filesCacheDir = CacheFiles.getFilesCacheDir(context);
            if (!filesCacheDir.exists()) {
                filesCacheDir.mkdirs();
            }
            // An extension of "pdf" gives the suffix ".pdf"; a null extension passes a null
            // suffix, and File.createTempFile then uses ".tmp".
            String suffix = extension == null ? null : Intrinsics.stringPlus(".", extension);
            File createTempFile = File.createTempFile(fileName, suffix, filesCacheDir);
            if (!createTempFile.exists()) {
                filesCacheDir.mkdirs();
            }
            createTempFile.deleteOnExit();
            InputStream input = body.byteStream();
            Throwable inputError = null;
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(createTempFile);
                Throwable outputError = null;
                try {
                    Intrinsics.checkNotNullExpressionValue(input, "input");
                    // Copies in 8192-byte chunks until the body stream ends, so the whole body is
                    // read here on the calling thread.
                    ByteStreamsKt.copyTo(input, fileOutputStream, 8192);
                } catch (Throwable copyError) {
                    outputError = copyError;
                    throw copyError;
                } finally {
                    // closeFinally closes the file before the input stream, because the outer
                    // block closes input later; if a copy error is pending, a close failure is
                    // added to it as suppressed instead of replacing it.
                    CloseableKt.closeFinally(fileOutputStream, outputError);
                }
            } catch (Throwable writeError) {
                inputError = writeError;
                throw writeError;
            } finally {
                CloseableKt.closeFinally(input, inputError);
            }
            return createTempFile;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Only builds the path; callers must create the directory themselves, as both methods above
     * do.
     */
    public static final File getFilesCacheDir(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new File(context.getCacheDir(), "files");
    }
    
    public static final File getImageCacheDir(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new File(context.getCacheDir(), "image");
    }
    
    // Rethrows a checked exception without declaring it, so callers see the original exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
