// Stand-in for the vpclub network library (not served by Maven Central): wraps an upload body and
// reports the bytes written to the listener (on the main thread).
package com.vpclub.network.retrofit.listener.upload;

import android.os.Handler;
import android.os.Looper;

import com.vpclub.network.retrofit.listener.HttpOnNextListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ProgressRequestBody extends RequestBody {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final RequestBody body;
    private final HttpOnNextListener listener;

    public ProgressRequestBody(RequestBody body, HttpOnNextListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            private long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                final long now = written;
                if (listener != null) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(now, total);
                        }
                    });
                }
            }
        });
        body.writeTo(counting);
        counting.flush();
    }
}
