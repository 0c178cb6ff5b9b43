package com.ld.cupidlove.model.bean;

import com.alranex.android.geek.utils.JSONUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The server's answer: {"retCode":"0","errorMsg":"","data":...}; retCode "0" is success.
 */
public class CurrentBean<T> {

    private String retCode;
    private String errorMsg;
    /**
     * Read through a raw CurrentBean, T becomes Object and UntypedData takes over; read as a
     * CurrentBean of some type, that type's adapter is used.
     */
    @JsonAdapter(UntypedData.class)
    private T data;
    // Paged answers also give their page, page total and item total.
    private String pageNum;
    private String totalPage;
    private String pageCount;
    // Not part of the answer: the raw text, and what went wrong when no answer came.
    private transient String json;
    private transient Exception exception;

    public boolean isSuccess() {
        // Written this way so a missing retCode counts as failure rather than throwing.
        return "0".equals(retCode);
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public T getData() {
        return data;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public String getPageCount() {
        return pageCount;
    }

    /**
     * A text payload as it is, any other payload as JSON.
     */
    public String getDataString() {
        // The cast is reached only when data is null or a String; null comes back as null.
        if (data == null || data instanceof String) {
            return (String) data;
        }
        // Covers JsonElement and BigDecimal payloads as well as typed ones.
        return JSONUtil.toString(data);
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    /**
     * A bean read without a type argument keeps a text payload as a String, a number as a BigDecimal
     * and any other payload as its JSON tree, so String.valueOf(getData()) is JSON again; a typed
     * bean reads its payload type.
     */
    static class UntypedData implements TypeAdapterFactory {
        @Override
        @SuppressWarnings("unchecked")
        public <D> TypeAdapter<D> create(Gson gson, TypeToken<D> type) {
            // A typed bean falls through to the ordinary adapter for its type.
            if (type.getRawType() != Object.class) {
                return gson.getAdapter(type);
            }
            TypeAdapter<JsonElement> tree = gson.getAdapter(JsonElement.class);
            // The cast holds because D is Object on this path.
            return (TypeAdapter<D>) new TypeAdapter<Object>() {
                @Override
                public void write(JsonWriter out, Object value) throws IOException {
                    // Written through toJsonTree, so the value's runtime type is what gets
                    // written.
                    tree.write(out, gson.toJsonTree(value));
                }

                @Override
                public Object read(JsonReader in) throws IOException {
                    JsonElement element = tree.read(in);
                    if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
                        // "abc" stays the String "abc" rather than becoming a JsonPrimitive.
                        return element.getAsString();
                    }
                    if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber()) {
                        // 12.50 becomes a BigDecimal with scale 2. Gson's default for an Object
                        // would give the Double 12.5.
                        return element.getAsBigDecimal();
                    }
                    // Objects, arrays and booleans stay as JSON trees, so getDataString and
                    // String.valueOf give JSON back.
                    return element;
                }
            };
        }
    }
}
