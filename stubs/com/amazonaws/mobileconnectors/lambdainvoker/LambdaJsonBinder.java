// Stand-in for the AWS Lambda invoker of the AWS Android SDK (aws-android-sdk-lambda, not served by any registry): binds requests and answers as JSON.
package com.amazonaws.mobileconnectors.lambdainvoker;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

public class LambdaJsonBinder implements LambdaDataBinder {
  private final Gson gson = new Gson();

  @Override
  public <T> T deserialize(byte[] content, Class<T> clazz) {
    return content == null ? null : gson.fromJson(new String(content, StandardCharsets.UTF_8), clazz);
  }

  @Override
  public byte[] serialize(Object object) {
    return gson.toJson(object).getBytes(StandardCharsets.UTF_8);
  }
}
