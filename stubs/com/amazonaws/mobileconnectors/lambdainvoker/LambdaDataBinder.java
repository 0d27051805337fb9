// Stand-in for the AWS Lambda invoker of the AWS Android SDK (aws-android-sdk-lambda, not served by any registry): turns a request into the bytes sent and the answer's bytes into the result.
package com.amazonaws.mobileconnectors.lambdainvoker;

public interface LambdaDataBinder {
  <T> T deserialize(byte[] content, Class<T> clazz);

  byte[] serialize(Object object);
}
