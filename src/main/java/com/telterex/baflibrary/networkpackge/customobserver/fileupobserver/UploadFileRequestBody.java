/*
 * Wraps a file's request body so that every chunk OkHttp writes is counted and reported to a
 * FileUploadObserver. writeTo puts a CountingSink between the real sink and the wrapped body. Each
 * write adds its byte count to a running total and calls onProgress with that total and the file
 * length.
 */
package com.telterex.baflibrary.networkpackge.customobserver.fileupobserver;

import com.telterex.baflibrary.networkpackge.requestencapsulutil.MultipartBodyUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 上传文件的请求体：写出时把进度报给 FileUploadObserver
 */
public class UploadFileRequestBody extends RequestBody {

    private final RequestBody mRequestBody;
    private final FileUploadObserver<ResponseBody> fileUploadObserver;

    public UploadFileRequestBody(File file, FileUploadObserver<ResponseBody> fileUploadObserver) {
        // The media type comes from the file name, falling back to application/octet-stream.
        this.mRequestBody = RequestBody.create(MultipartBodyUtils.mediaTypeOf(file, "application/octet-stream"), file);
        this.fileUploadObserver = fileUploadObserver;
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long contentLength = contentLength();
        BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink, contentLength));
        mRequestBody.writeTo(bufferedSink);
        // Flushing pushes the last buffered bytes through CountingSink, so the final onProgress
        // call sees bytesWritten equal to contentLength.
        bufferedSink.flush();
    }

    private final class CountingSink extends ForwardingSink {
        private final long contentLength;
        private long bytesWritten = 0L;

        CountingSink(Sink delegate, long contentLength) {
            super(delegate);
            this.contentLength = contentLength;
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            bytesWritten += byteCount;
            if (fileUploadObserver != null) {
                // Runs on the thread writing the request, not the main thread; a null observer
                // just skips reporting.
                fileUploadObserver.onProgress(bytesWritten, contentLength);
            }
        }
    }
}
