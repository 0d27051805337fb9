// Stand-in for the AWS AppSync Android SDK (not served by any registry): reads the fields of a JSON
// answer, by their response names, for the generated mappers.
package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseReader;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class JsonResponseReader implements ResponseReader {
  private final JSONObject json;

  JsonResponseReader(JSONObject json) {
    this.json = json;
  }

  private Object value(ResponseField field) {
    return json.isNull(field.responseName()) ? null : json.opt(field.responseName());
  }

  @Override
  public String readString(ResponseField field) {
    Object value = value(field);
    return value == null ? null : value.toString();
  }

  @Override
  public Integer readInt(ResponseField field) {
    Object value = value(field);
    return value == null ? null : ((Number) value).intValue();
  }

  @Override
  public Double readDouble(ResponseField field) {
    Object value = value(field);
    return value == null ? null : ((Number) value).doubleValue();
  }

  @Override
  public Boolean readBoolean(ResponseField field) {
    return (Boolean) value(field);
  }

  @Override
  public <T> T readObject(ResponseField field, ObjectReader<T> objectReader) {
    Object value = value(field);
    return value == null ? null : objectReader.read(new JsonResponseReader((JSONObject) value));
  }

  @Override
  public <T> List<T> readList(ResponseField field, ListReader<T> listReader) {
    JSONArray array = (JSONArray) value(field);
    if (array == null) {
      return null;
    }
    List<T> list = new ArrayList<>();
    for (int i = 0; i < array.length(); i++) {
      final Object item = array.opt(i);
      list.add(listReader.read(new ListItemReader() {
        @Override
        public <R> R readObject(ObjectReader<R> objectReader) {
          return item == JSONObject.NULL ? null : objectReader.read(new JsonResponseReader((JSONObject) item));
        }
      }));
    }
    return list;
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T readCustomType(ResponseField.CustomTypeField field) {
    // Custom scalars always come back as their JSON text, through an unchecked cast, unlike
    // Apollo, which converts them with the adapter registered for the scalar type.
    Object value = value(field);
    return value == null ? null : (T) value.toString();
  }

  @Override
  public <T> T readConditional(ResponseField field, ConditionalTypeReader<T> conditionalTypeReader) {
    return conditionalTypeReader.read(json.optString("__typename"), this);
  }
}
