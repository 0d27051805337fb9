// Stand-in for the Apollo GraphQL API bundled with the AWS AppSync Android SDK (not served by any registry): reads the fields of a response object.
package com.apollographql.apollo.api;

import java.util.List;

public interface ResponseReader {
  String readString(ResponseField field);

  Integer readInt(ResponseField field);

  Double readDouble(ResponseField field);

  Boolean readBoolean(ResponseField field);

  <T> T readObject(ResponseField field, ObjectReader<T> objectReader);

  <T> List<T> readList(ResponseField field, ListReader<T> listReader);

  <T> T readCustomType(ResponseField.CustomTypeField field);

  <T> T readConditional(ResponseField field, ConditionalTypeReader<T> conditionalTypeReader);

  interface ObjectReader<T> {
    T read(ResponseReader reader);
  }

  interface ListReader<T> {
    T read(ListItemReader reader);
  }

  interface ListItemReader {
    <T> T readObject(ObjectReader<T> objectReader);
  }

  interface ConditionalTypeReader<T> {
    T read(String conditionalType, ResponseReader reader);
  }
}
