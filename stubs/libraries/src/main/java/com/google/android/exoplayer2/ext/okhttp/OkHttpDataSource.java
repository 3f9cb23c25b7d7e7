// Stand-in for ExoPlayer's OkHttp extension (not served for 2.14): an HttpDataSource that makes its requests with the
// given OkHttp client (Range for a data spec's position and length, the user agent and request properties).
package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpDataSource extends BaseDataSource implements HttpDataSource {

    public static final class Factory implements HttpDataSource.Factory {
        private final Call.Factory callFactory;
        private final RequestProperties defaultRequestProperties = new RequestProperties();
        private String userAgent;

        public Factory(Call.Factory callFactory) { this.callFactory = callFactory; }

        public Factory setUserAgent(String userAgent) { this.userAgent = userAgent; return this; }

        @Override
        public RequestProperties getDefaultRequestProperties() { return defaultRequestProperties; }

        @Override
        public Factory setDefaultRequestProperties(Map<String, String> properties) {
            defaultRequestProperties.clearAndSet(properties);
            return this;
        }

        @Override
        public OkHttpDataSource createDataSource() {
            return new OkHttpDataSource(callFactory, userAgent, defaultRequestProperties.getSnapshot());
        }
    }

    private final Call.Factory callFactory;
    private final String userAgent;
    private final Map<String, String> requestProperties = new HashMap<>();
    private DataSpec dataSpec;
    private Response response;
    private InputStream stream;
    private long bytesToRead;
    private long bytesRead;

    private OkHttpDataSource(Call.Factory callFactory, String userAgent, Map<String, String> defaults) {
        super(true);
        this.callFactory = callFactory;
        this.userAgent = userAgent;
        requestProperties.putAll(defaults);
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSourceException {
        this.dataSpec = dataSpec;
        bytesRead = 0;
        transferInitializing(dataSpec);
        // The request is always a GET with no body, since dataSpec.httpMethod and httpBody are
        // ignored here, whereas ExoPlayer's OkHttpDataSource sends the data spec's method and
        // body.
        Request.Builder builder = new Request.Builder().url(dataSpec.uri.toString());
        Map<String, String> headers = new HashMap<>(requestProperties);
        headers.putAll(dataSpec.httpRequestHeaders);
        // No "Accept-Encoding: identity" header is added, unlike ExoPlayer's OkHttpDataSource,
        // which adds it when the data spec lacks FLAG_ALLOW_GZIP, so OkHttp may ask for gzip here
        // and then report an unknown content length.
        for (Map.Entry<String, String> header : headers.entrySet()) builder.header(header.getKey(), header.getValue());
        if (dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNSET) {
            String range = "bytes=" + dataSpec.position + "-" + (dataSpec.length == C.LENGTH_UNSET ? "" : String.valueOf(dataSpec.position + dataSpec.length - 1));
            builder.header("Range", range);
        }
        if (userAgent != null) builder.header("User-Agent", userAgent);
        try {
            response = callFactory.newCall(builder.build()).execute();
        } catch (IOException e) {
            throw new HttpDataSourceException("Unable to connect", e, dataSpec, HttpDataSourceException.TYPE_OPEN);
        }
        int code = response.code();
        if (!response.isSuccessful()) {
            Map<String, List<String>> fields = response.headers().toMultimap();
            closeQuietly();
            throw new InvalidResponseCodeException(code, response.message(), fields, dataSpec);
        }
        ResponseBody body = response.body();
        stream = body.byteStream();
        long skip = code == 200 && dataSpec.position != 0 ? dataSpec.position : 0;
        long contentLength = body.contentLength();
        bytesToRead = dataSpec.length != C.LENGTH_UNSET ? dataSpec.length : contentLength == -1 ? C.LENGTH_UNSET : contentLength - skip;
        try {
            while (skip > 0) {
                long skipped = stream.skip(skip);
                if (skipped <= 0) throw new IOException("Unexpected end of input while skipping");
                skip -= skipped;
            }
        } catch (IOException e) {
            closeQuietly();
            throw new HttpDataSourceException(e, dataSpec, HttpDataSourceException.TYPE_OPEN);
        }
        transferStarted(dataSpec);
        return bytesToRead;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws HttpDataSourceException {
        if (readLength == 0) return 0;
        if (bytesToRead != C.LENGTH_UNSET) {
            long remaining = bytesToRead - bytesRead;
            if (remaining == 0) return C.RESULT_END_OF_INPUT;
            readLength = (int) Math.min(readLength, remaining);
        }
        int read;
        try {
            read = stream.read(buffer, offset, readLength);
        } catch (IOException e) {
            throw new HttpDataSourceException(e, dataSpec, HttpDataSourceException.TYPE_READ);
        }
        if (read == -1) return C.RESULT_END_OF_INPUT;
        bytesRead += read;
        bytesTransferred(read);
        return read;
    }

    @Override
    public Uri getUri() { return response == null ? null : Uri.parse(response.request().url().toString()); }

    @Override
    public int getResponseCode() { return response == null ? -1 : response.code(); }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return response == null ? Collections.emptyMap() : response.headers().toMultimap();
    }

    @Override
    public void setRequestProperty(String name, String value) { requestProperties.put(name, value); }

    @Override
    public void clearRequestProperty(String name) { requestProperties.remove(name); }

    @Override
    public void clearAllRequestProperties() { requestProperties.clear(); }

    @Override
    public void close() {
        if (response != null) {
            closeQuietly();
            transferEnded();
        }
    }

    private void closeQuietly() {
        if (response != null) response.close();
        response = null;
        stream = null;
    }
}
