// Stand-in for com.gustavofao.jsonapi (JSONApi library): JSONConverterFactory is the Retrofit
// converter that reads JSONApiObject response bodies and writes Resource request bodies as JSON:API.
package com.gustavofao.jsonapi.Retrofit;

import com.gustavofao.jsonapi.JSONApiConverter;
import com.gustavofao.jsonapi.Models.JSONApiObject;
import com.gustavofao.jsonapi.Models.Resource;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.json.JSONException;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Handles only JSONApiObject responses and Resource bodies; for any other type it returns null so
 * that Retrofit asks its other converters.
 */
public class JSONConverterFactory extends Converter.Factory {

    private static final MediaType JSON_API = MediaType.get("application/vnd.api+json");

    private final JSONApiConverter converter;

    private JSONConverterFactory(JSONApiConverter converter) {
        this.converter = converter;
    }

    /** The classes are the models whose resource types documents may hold. */
    @SafeVarargs
    public static JSONConverterFactory create(Class<? extends Resource>... classes) {
        return new JSONConverterFactory(new JSONApiConverter(classes));
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        if (type != JSONApiObject.class) {
            return null;
        }
        return body -> {
            try (body) {
                return converter.fromJson(body.string());
            } catch (JSONException e) {
                throw new IOException("Invalid JSON:API document", e);
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        if (!(type instanceof Class) || !Resource.class.isAssignableFrom((Class<?>) type)) {
            return null;
        }
        return (Resource value) -> {
            try {
                byte[] json = converter.toJson(value).getBytes(StandardCharsets.UTF_8);
                return RequestBody.create(JSON_API, json);
            } catch (JSONException e) {
                throw new IOException("Cannot write JSON:API document", e);
            }
        };
    }
}
