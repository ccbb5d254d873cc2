/*
 * Static helpers that build a path under a parent directory, creating the directory on the way,
 * write a byte array over a file, and delete trees bottom-up. Other helpers trim a list by index
 * range, attach a logging callback to a pending future and resume a continuation with a task's
 * result under the right thread context. Another returns the WorkManager holder, initializing it
 * first if needed. As an EncoderConfig the class accepts encoder registrations without storing
 * them.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.work.Configuration;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.config.EncoderConfig;

import ads.AdExecutors;
import ads.ElementFilter;
import ads.FutureCallbacks;
import ads.LoggingCallback;
import ads.PendingFuture;

import continuation.ExecutionContext;
import continuation.ResumeTarget;
import dispatch.CompletionContexts;
import dispatch.PendingResumeTask;
import dispatch.UndispatchedCompletion;
import dispatchinternal.ThreadContexts;
import dispatchinternal.WrappedContinuation;
import streams.StreamCloser;
import workimpl.WorkManagerHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public final class FileUtil implements EncoderConfig {

    public static final int NO_FLAGS = 0;

    public FileUtil() {
    }

    public FileUtil(int unused) {
    }

    /**
     * Returns null when either name is empty. Otherwise it ensures the directory exists and
     * returns the child File without creating the file. If a regular file already sits at the
     * directory path, it is left in place.
     */
    public static File resolveFile(String dirName, String fileName, File file) {
        if (TextUtils.isEmpty(dirName) || TextUtils.isEmpty(fileName)) {
            return null;
        }
        return new File(getOrCreateDirectory(file, dirName), fileName);
    }

    public static File getOrCreateDirectory(File file, String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        File directory = new File(file, name);
        prepareDirectory(directory, false);
        return directory;
    }

    /**
     * Opening with FileOutputStream(file) replaces any earlier contents. The method returns true
     * only when open, write and flush all succeed. The stream always reaches closeQuietly, and it
     * is still null there if opening failed.
     */
    public static boolean writeBytes(File file, byte[] bytes) {
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
            stream.write(bytes);
            stream.flush();
        } catch (IOException e) {
            return false;
        } finally {
            StreamCloser.closeQuietly(stream);
        }
        return true;
    }

    /**
     * A non-directory at the path is deleted only when deleteIfFile is true; otherwise it blocks
     * mkdirs. The results of delete and mkdirs are not checked.
     */
    public static void prepareDirectory(File file, boolean deleteIfFile) {
        if (deleteIfFile && file.exists() && !file.isDirectory()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public static void dispatchRequest(PendingFuture future, String tag) {
        // The call only attaches the callback and does not wait for the future to complete.
        FutureCallbacks.addCallback(future, new LoggingCallback(tag), AdExecutors.defaultExecutor);
    }

    /**
     * Removes matching elements above index end, then every element from start up to, but not including, end.
     */
    public static void removeMatching(List list, ElementFilter filter, int start, int end) {
        int size = list.size();
        // Counting down keeps lower indices valid after each removal. With size 6 and end 3, only
        // indices 5 and 4 are tested, and index 3 never is.
        while (--size > end) {
            if (filter.matches(list.get(size))) {
                list.remove(size);
            }
        }
        // With start 1 and end 3, this removes index 2 and then index 1, so the element at index 3
        // survives both loops.
        while (--end >= start) {
            list.remove(end);
        }
    }

    /**
     * Resumes the continuation with the task's result; when resuming in place the thread context
     * is updated for the call and restored afterwards.
     */
    public static void resumeSafely(PendingResumeTask task, ResumeTarget target, boolean undispatched) {
        Object state = task.takeState();
        Throwable exception = task.getExceptionalResult(state);
        // A failure is wrapped by createFailure, so resumeWith receives either the successful
        // value or a failure object.
        Object result = exception != null ? ResultFailures.createFailure(exception) : task.getSuccessfulResult(state);
        if (!undispatched) {
            target.resumeWith(result);
            return;
        }
        // The undispatched path expects a WrappedContinuation; any other target makes this cast
        // throw ClassCastException.
        WrappedContinuation dispatched = (WrappedContinuation) target;
        ResumeTarget delegate = dispatched.delegate;
        Object countOrElement = dispatched.countOrElement;
        ExecutionContext context = delegate.getContext();
        Object oldValue = ThreadContexts.update(context, countOrElement);
        // A completion is looked up only when update returned something other than NO_ELEMENTS.
        UndispatchedCompletion completion = oldValue != ThreadContexts.NO_ELEMENTS ? CompletionContexts.updateUndispatchedCompletion(delegate, context, oldValue) : null;
        try {
            dispatched.delegate.resumeWith(result);
        } finally {
            // Restoring in finally puts the old context back even if resumeWith throws. Restoring
            // is skipped only when a completion exists and clearThreadContext returns false.
            if (completion == null || completion.clearThreadContext()) {
                ThreadContexts.restore(context, oldValue);
            }
        }
    }

    public static void logError(String message, Exception exception) {
        // Always logs at error level under tag OMIDLIB.
        Log.e("OMIDLIB", message, exception);
    }

    /**
     * A missing file counts as success. Each child is attempted even after an earlier failure,
     * because the recursive call runs before the && with allDeleted. For example, if the first of
     * two children fails, the second child and the file are still tried, and the method returns
     * false.
     */
    public static boolean deleteRecursively(File file) {
        boolean allDeleted;
        if (file.exists()) {
            File[] children = file.listFiles();
            if (children != null) {
                allDeleted = true;
                for (File child : children) {
                    allDeleted = child != null && deleteRecursively(child) && allDeleted;
                }
            } else {
                allDeleted = true;
            }
            if (!(file.delete() && allDeleted)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The method is synchronized on the class and also takes the holder's LOCK. It prefers the
     * delegated instance over the default one before asking getInstance.
     */
    public static final synchronized WorkManagerHolder getWorkManager(Context context) {
        WorkManagerHolder instance;
        synchronized (WorkManagerHolder.LOCK) {
            instance = WorkManagerHolder.delegatedInstance;
            if (instance == null) {
                instance = WorkManagerHolder.defaultInstance;
            }
        }
        // Initialize with a default configuration when no instance exists yet.
        if (instance == null) {
            WorkManagerHolder.initialize(context, new Configuration.Builder().build());
        }
        return WorkManagerHolder.getInstance(context);
    }

    /**
     * Both overloads ignore their arguments and return this, so chained registrations do nothing.
     */
    @Override
    public EncoderConfig registerEncoder(Class type, ObjectEncoder encoder) {
        return this;
    }

    @Override
    public EncoderConfig registerEncoder(Class type, ValueEncoder encoder) {
        return this;
    }
}
