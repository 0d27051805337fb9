// Stand-in for the AWS Lambda invoker of the AWS Android SDK (aws-android-sdk-lambda, not served by any
// registry): a proxy whose annotated methods each send their argument, bound to JSON, to the invoke URL of
// their function (the "Lambda" section of the configuration) and bind the answer to their return type.
package com.amazonaws.mobileconnectors.lambdainvoker;

import android.content.Context;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.AWSSessionCredentials;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.regions.Regions;
import com.amazonaws.util.IOUtils;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class LambdaInvokerFactory {
  private final String endpoint;
  private final AWSCredentialsProvider credentialsProvider;
  private final ClientConfiguration clientConfiguration;

  private LambdaInvokerFactory(Builder builder) {
    endpoint = new AWSConfiguration(builder.context).optJsonObject("Lambda").optString("Endpoint");
    credentialsProvider = builder.credentialsProvider;
    clientConfiguration = builder.clientConfiguration != null ? builder.clientConfiguration : new ClientConfiguration();
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public <T> T build(Class<T> interfaceClass, LambdaDataBinder binder) {
    return (T) Proxy.newProxyInstance(interfaceClass.getClassLoader(), new Class<?>[] {interfaceClass},
        (proxy, method, args) -> {
          LambdaFunction function = method.getAnnotation(LambdaFunction.class);
          if (function == null) {
            return method.invoke(this, args);
          }
          String name = function.functionName().isEmpty() ? method.getName() : function.functionName();
          byte[] answer = invoke(name, binder.serialize(args == null || args.length == 0 ? null : args[0]));
          return method.getReturnType() == void.class ? null : binder.deserialize(answer, method.getReturnType());
        });
  }

  private byte[] invoke(String functionName, byte[] payload) throws Exception {
    AWSCredentials credentials = credentialsProvider.getCredentials();
    HttpURLConnection connection = (HttpURLConnection) new URL(
        endpoint + "/2015-03-31/functions/" + functionName + "/invocations").openConnection();
    connection.setConnectTimeout(clientConfiguration.getConnectionTimeout());
    connection.setReadTimeout(clientConfiguration.getSocketTimeout());
    connection.setRequestMethod("POST");
    connection.setDoOutput(true);
    connection.setRequestProperty("Content-Type", "application/json");
    // Unlike the SDK, which signs each request with Signature Version 4, this stub sends only the
    // access key ID and a service suffix in this header, with no signature.
    connection.setRequestProperty("Authorization",
        "AWS4-HMAC-SHA256 Credential=" + credentials.getAWSAccessKeyId() + "/lambda");
    if (credentials instanceof AWSSessionCredentials) {
      connection.setRequestProperty("X-Amz-Security-Token", ((AWSSessionCredentials) credentials).getSessionToken());
    }
    try (OutputStream out = connection.getOutputStream()) {
      out.write(payload);
    }
    int status = connection.getResponseCode();
    try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
      byte[] answer = IOUtils.toByteArray(in);
      if (status >= 400) {
        JSONObject error = new JSONObject(new String(answer, StandardCharsets.UTF_8));
        AmazonServiceException exception = new AmazonServiceException(error.optString("message"));
        exception.setErrorCode(error.optString("__type"));
        exception.setStatusCode(status);
        exception.setServiceName("AWSLambda");
        throw exception;
      }
      if (connection.getHeaderField("X-Amz-Function-Error") != null) {
        // Unlike the SDK, which throws a LambdaFunctionException for a function error, this stub
        // throws a plain AmazonClientException with the answer's text in its message.
        throw new AmazonClientException("Lambda function " + functionName + " failed: "
            + new String(answer, StandardCharsets.UTF_8));
      }
      return answer;
    }
  }

  public static class Builder {
    private Context context;
    private AWSCredentialsProvider credentialsProvider;
    private ClientConfiguration clientConfiguration;

    Builder() {
    }

    public Builder context(Context context) {
      this.context = context;
      return this;
    }

    /** The invoke URL comes from the configuration, so the region is not needed to find it. */
    public Builder region(Regions region) {
      return this;
    }

    public Builder clientConfiguration(ClientConfiguration clientConfiguration) {
      this.clientConfiguration = clientConfiguration;
      return this;
    }

    public Builder credentialsProvider(AWSCredentialsProvider credentialsProvider) {
      this.credentialsProvider = credentialsProvider;
      return this;
    }

    public LambdaInvokerFactory build() {
      return new LambdaInvokerFactory(this);
    }
  }
}
