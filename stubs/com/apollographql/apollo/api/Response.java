// Stand-in for the Apollo GraphQL API bundled with the AWS AppSync Android SDK (not served by any registry): the answer to an operation: its data and its errors.
package com.apollographql.apollo.api;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

public final class Response<T> {
  private final T data;
  private final List<?> errors;

  public Response(@Nullable T data, @Nullable List<?> errors) {
    this.data = data;
    this.errors = errors == null ? Collections.emptyList() : errors;
  }

  @Nullable
  public T data() {
    return data;
  }

  public List<?> errors() {
    return errors;
  }

  public boolean hasErrors() {
    return !errors.isEmpty();
  }
}
