// Stand-in for the AWS AppSync Android SDK (not served by any registry): writes an operation's
// variables, or an input object, into JSON.
package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.ScalarType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

final class JsonInputFieldWriter implements InputFieldWriter {
  private final JSONObject json;

  JsonInputFieldWriter(JSONObject json) {
    this.json = json;
  }

  private void put(String fieldName, Object value) throws IOException {
    try {
      json.put(fieldName, value == null ? JSONObject.NULL : value);
    } catch (JSONException e) {
      throw new IOException(e);
    }
  }

  @Override
  public void writeString(String fieldName, String value) throws IOException {
    put(fieldName, value);
  }

  @Override
  public void writeInt(String fieldName, Integer value) throws IOException {
    put(fieldName, value);
  }

  @Override
  public void writeLong(String fieldName, Long value) throws IOException {
    put(fieldName, value);
  }

  @Override
  public void writeDouble(String fieldName, Double value) throws IOException {
    put(fieldName, value);
  }

  @Override
  public void writeBoolean(String fieldName, Boolean value) throws IOException {
    put(fieldName, value);
  }

  @Override
  public void writeCustom(String fieldName, ScalarType scalarType, Object value) throws IOException {
    // The scalar type is ignored and the value is stored as it is, unlike Apollo's writers, which
    // encode a custom scalar through the adapter registered for its type.
    put(fieldName, value);
  }

  @Override
  public void writeObject(String fieldName, InputFieldMarshaller marshaller) throws IOException {
    JSONObject object = null;
    if (marshaller != null) {
      object = new JSONObject();
      marshaller.marshal(new JsonInputFieldWriter(object));
    }
    put(fieldName, object);
  }

  @Override
  public void writeList(String fieldName, ListWriter listWriter) throws IOException {
    JSONArray array = null;
    if (listWriter != null) {
      array = new JSONArray();
      listWriter.write(new ItemWriter(array));
    }
    put(fieldName, array);
  }

  private static final class ItemWriter implements ListItemWriter {
    private final JSONArray array;

    ItemWriter(JSONArray array) {
      this.array = array;
    }

    private void add(Object value) {
      array.put(value == null ? JSONObject.NULL : value);
    }

    @Override
    public void writeString(String value) {
      add(value);
    }

    @Override
    public void writeInt(Integer value) {
      add(value);
    }

    @Override
    public void writeLong(Long value) {
      add(value);
    }

    @Override
    public void writeDouble(Double value) {
      add(value);
    }

    @Override
    public void writeBoolean(Boolean value) {
      add(value);
    }

    @Override
    public void writeCustom(ScalarType scalarType, Object value) {
      add(value);
    }

    @Override
    public void writeObject(InputFieldMarshaller marshaller) throws IOException {
      JSONObject object = new JSONObject();
      marshaller.marshal(new JsonInputFieldWriter(object));
      add(object);
    }
  }
}
