/*
 * Turns an HTTP response body into the requested type in two passes over the same text. The first
 * pass parses it as BaseResult to check the server code; the second parses it with the adapter for
 * T. A code other than 200 becomes an ApiException before the target type is parsed, and the body
 * is closed on both exits.
 */
package com.drasaren.app.http.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.drasaren.app.bean.BaseResult;
import com.drasaren.app.http.exception.ApiException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class MyGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    MyGsonResponseBodyConverter(Gson gson,
                                TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    /**
     * 先按BaseResult解析检查返回码，不是200时抛出ApiException，否则再按目标类型解析
     * @param value
     * @return
     * @throws IOException
     */
    @Override
    public T convert(ResponseBody value) throws IOException {
        //自己定义的BaseBean
        String json = value.string();
        // The whole body was read into a String, so it can be parsed twice. For example, a body
        // with code 404 throws ApiException(404, message) and T is never parsed.
        BaseResult baseResult = gson.fromJson(json, BaseResult.class);
        if(baseResult.getCode() != 200){
            value.close();
            throw new ApiException(baseResult.getCode(),baseResult.getMessage());
        }

        MediaType mediaType = value.contentType();
        // Takes the charset from the content type, defaulting to UTF-8. The text is encoded and
        // decoded with that same charset, so it round-trips unchanged into the reader.
        Charset charset = mediaType != null ? mediaType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
        // Encoded and decoded with the response charset.
        ByteArrayInputStream inputStream = new ByteArrayInputStream(json.getBytes(charset));
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream, charset);
        JsonReader jsonReader = gson.newJsonReader(inputStreamReader);
        try {
            // Any parse error from the adapter propagates to the caller after finally closes the
            // body.
            return adapter.read(jsonReader);
        } finally {
            value.close();
        }
    }
}
