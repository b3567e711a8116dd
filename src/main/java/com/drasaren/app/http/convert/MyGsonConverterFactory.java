/*
 * Retrofit converter for both directions around one shared Gson. For each response type,
 * responseBodyConverter gets Gson's adapter for that exact type and wraps it in
 * MyGsonResponseBodyConverter. For each @Body type, requestBodyConverter pairs the adapter with
 * GsonRequestBodyConverter, which serializes the value with the UrlConstants.JSON media type.
 */
package com.drasaren.app.http.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;
import com.drasaren.app.constants.UrlConstants;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson转换：请求体写成JSON，返回先检查BaseResult的code（MyGsonResponseBodyConverter）
 */
public final class MyGsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    public static MyGsonConverterFactory create(Gson gson) {
        // Fails when the client is built rather than on the first request.
        if (gson == null) throw new NullPointerException("gson == null");
        return new MyGsonConverterFactory(gson);
    }

    private MyGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // TypeToken.get keeps generic arguments, e.g. for BaseResult<TokenBean> the data is parsed
        // as TokenBean and not as a map.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new MyGsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new GsonRequestBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }

    /**
     * 请求体写成JSON（application/json; charset=utf-8），null字段不输出
     */
    private static final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            StringWriter out = new StringWriter();
            JsonWriter writer = gson.newJsonWriter(out);
            adapter.write(writer, value);
            // Closing flushes the writer, so toString sees the complete JSON.
            writer.close();
            return RequestBody.create(UrlConstants.JSON, out.toString());
        }
    }
}
