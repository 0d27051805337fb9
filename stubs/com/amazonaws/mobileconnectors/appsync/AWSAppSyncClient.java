// Stand-in for the AWS AppSync Android SDK (not served by any registry): sends each query and mutation
// (its document and its variables, written through its marshaller) to the API URL of its configuration,
// maps the JSON answer through the operation's mapper, and streams the events of a subscription.
package com.amazonaws.mobileconnectors.appsync;

import android.content.Context;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.appsync.sigv4.CognitoUserPoolsAuthProvider;
import com.amazonaws.mobileconnectors.appsync.sigv4.OidcAuthProvider;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.S3InputObjectInterface;
import com.apollographql.apollo.api.Subscription;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.fetcher.ResponseFetcher;
import com.apollographql.apollo.interceptor.ApolloInterceptor;
import com.apollographql.apollo.interceptor.ApolloInterceptorChain;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nonnull;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.BufferedSource;

public class AWSAppSyncClient {
  private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
  private static final ExecutorService DISPATCHER = Executors.newCachedThreadPool();

  final ApolloClient mApolloClient = new ApolloClient();
  private final OkHttpClient okHttpClient;
  private final String apiUrl;
  private final AWSCredentialsProvider credentialsProvider;
  private final CognitoUserPoolsAuthProvider cognitoUserPoolsAuthProvider;
  private final OidcAuthProvider oidcAuthProvider;
  private final S3ObjectManagerImplementation s3ObjectManager;
  private final AtomicInteger mutationsInFlight = new AtomicInteger();

  private AWSAppSyncClient(Builder builder) {
    JSONObject appSync = builder.awsConfiguration.optJsonObject("AppSync");
    if (appSync == null || appSync.optString("ApiUrl").isEmpty()) {
      throw new RuntimeException("AppSync ApiUrl is missing from the configuration");
    }
    apiUrl = appSync.optString("ApiUrl");
    okHttpClient = builder.okHttpClient != null ? builder.okHttpClient : new OkHttpClient();
    credentialsProvider = builder.credentialsProvider;
    cognitoUserPoolsAuthProvider = builder.cognitoUserPoolsAuthProvider;
    oidcAuthProvider = builder.oidcAuthProvider;
    s3ObjectManager = builder.s3ObjectManager;
  }

  public static Builder builder() {
    return new Builder();
  }

  public <D extends Operation.Data, T, V extends Operation.Variables> AppSyncQueryCall<T> query(@Nonnull Query<D, T, V> query) {
    return new OperationCall<>(query, false);
  }

  public <D extends Operation.Data, T, V extends Operation.Variables> GraphQLCall<T> mutate(@Nonnull Mutation<D, T, V> mutation) {
    return new OperationCall<>(mutation, true);
  }

  public <D extends Operation.Data, T, V extends Operation.Variables> AppSyncSubscriptionCall<T> subscribe(@Nonnull Subscription<D, T, V> subscription) {
    return new SubscriptionCall<>(subscription);
  }

  public boolean isMutationQueueEmpty() {
    return mutationsInFlight.get() == 0;
  }

  private Request request(Operation<?, ?, ?> operation, boolean stream) throws Exception {
    JSONObject variables = new JSONObject();
    operation.variables().marshaller().marshal(new JsonInputFieldWriter(variables));
    JSONObject body = new JSONObject()
        .put("query", operation.queryDocument())
        .put("variables", variables)
        .put("operationName", operation.name().name());
    Request.Builder request = new Request.Builder().url(apiUrl).post(RequestBody.create(JSON, body.toString()));
    if (stream) {
      request.header("Accept", "application/x-ndjson");
    }
    if (cognitoUserPoolsAuthProvider != null) {
      request.header("Authorization", cognitoUserPoolsAuthProvider.getLatestAuthToken());
    } else if (oidcAuthProvider != null) {
      request.header("Authorization", oidcAuthProvider.getLatestAuthToken());
    } else if (credentialsProvider != null) {
      AWSCredentials credentials = credentialsProvider.getCredentials();
      // Only the access key id is sent, with no signature, whereas the AppSync SDK signs each IAM
      // request with Signature Version 4.
      request.header("Authorization", "AWS4-HMAC-SHA256 Credential=" + credentials.getAWSAccessKeyId() + "/appsync");
    }
    return request.build();
  }

  @SuppressWarnings("unchecked")
  private static <T> Response<T> response(Operation operation, JSONObject answer) {
    Object data = null;
    if (!answer.isNull("data")) {
      data = operation.wrapData((Operation.Data) operation.responseFieldMapper().map(new JsonResponseReader(answer.optJSONObject("data"))));
    }
    List<Object> errors = new ArrayList<>();
    JSONArray errorArray = answer.optJSONArray("errors");
    for (int i = 0; errorArray != null && i < errorArray.length(); i++) {
      errors.add(errorArray.opt(i));
    }
    return new Response<>((T) data, errors);
  }

  private final class OperationCall<T> implements AppSyncQueryCall<T> {
    private final Operation operation;
    private final boolean isMutation;

    OperationCall(Operation operation, boolean isMutation) {
      this.operation = operation;
      this.isMutation = isMutation;
    }

    @Override
    public AppSyncQueryCall<T> responseFetcher(ResponseFetcher fetcher) {
      return this;
    }

    @Override
    public void enqueue(final Callback<T> callback) {
      if (isMutation) {
        mutationsInFlight.incrementAndGet();
      }
      final List<ApolloInterceptor> interceptors = new ArrayList<>(mApolloClient.interceptors());
      interceptors.add(new NetworkInterceptor());
      final ApolloInterceptor.CallBack callBack = new ApolloInterceptor.CallBack() {
        @Override
        @SuppressWarnings("unchecked")
        public void onResponse(@Nonnull Response response) {
          done();
          callback.onResponse(response);
        }

        @Override
        public void onFailure(@Nonnull ApolloException e) {
          done();
          callback.onFailure(e);
        }
      };
      DISPATCHER.execute(() -> new Chain(interceptors, 0).proceedAsync(
          new ApolloInterceptor.InterceptorRequest(operation), DISPATCHER, callBack));
    }

    private void done() {
      if (isMutation) {
        mutationsInFlight.decrementAndGet();
      }
    }
  }

  private static final class Chain implements ApolloInterceptorChain {
    private final List<ApolloInterceptor> interceptors;
    private final int index;

    Chain(List<ApolloInterceptor> interceptors, int index) {
      this.interceptors = interceptors;
      this.index = index;
    }

    @Override
    public void proceedAsync(@Nonnull ApolloInterceptor.InterceptorRequest request, @Nonnull java.util.concurrent.Executor dispatcher,
        @Nonnull ApolloInterceptor.CallBack callBack) {
      interceptors.get(index).interceptAsync(request, new Chain(interceptors, index + 1), dispatcher, callBack);
    }
  }

  private final class NetworkInterceptor implements ApolloInterceptor {
    @Override
    public void interceptAsync(@Nonnull InterceptorRequest request, @Nonnull ApolloInterceptorChain chain,
        @Nonnull java.util.concurrent.Executor dispatcher, @Nonnull CallBack callBack) {
      Response response;
      try {
        if (s3ObjectManager != null) {
          for (Object value : request.operation.variables().valueMap().values()) {
            if (value instanceof S3InputObjectInterface) {
              s3ObjectManager.upload((S3InputObjectInterface) value);
            }
          }
        }
        try (okhttp3.Response httpResponse = okHttpClient.newCall(request(request.operation, false)).execute()) {
          if (!httpResponse.isSuccessful()) {
            throw new IOException("HTTP " + httpResponse.code() + " from " + apiUrl);
          }
          response = response(request.operation, new JSONObject(httpResponse.body().string()));
        }
      } catch (Exception e) {
        callBack.onFailure(new ApolloException("Failed to execute " + request.operation.name().name(), e));
        return;
      }
      callBack.onResponse(response);
    }

    @Override
    public void dispose() {
    }
  }

  private final class SubscriptionCall<T> implements AppSyncSubscriptionCall<T> {
    private final Operation operation;
    private volatile Call call;
    private volatile boolean canceled;

    SubscriptionCall(Operation operation) {
      this.operation = operation;
    }

    @Override
    public void execute(@Nonnull final Callback<T> callback) {
      DISPATCHER.execute(() -> {
        try {
          // Events are read as newline-delimited JSON from one HTTP POST with no read timeout,
          // whereas the AppSync SDK receives subscription data over a WebSocket.
          call = okHttpClient.newBuilder().readTimeout(0, TimeUnit.MILLISECONDS).build()
              .newCall(request(operation, true));
          if (canceled) {
            return;
          }
          try (okhttp3.Response httpResponse = call.execute()) {
            if (!httpResponse.isSuccessful()) {
              throw new IOException("HTTP " + httpResponse.code() + " from " + apiUrl);
            }
            BufferedSource source = httpResponse.body().source();
            String line;
            while ((line = source.readUtf8Line()) != null) {
              if (!line.isEmpty()) {
                callback.onResponse(AWSAppSyncClient.<T>response(operation, new JSONObject(line)));
              }
            }
          }
          callback.onCompleted();
        } catch (Exception e) {
          if (!canceled) {
            callback.onFailure(new ApolloException("Subscription " + operation.name().name() + " failed", e));
          }
        }
      });
    }

    @Override
    public void cancel() {
      canceled = true;
      if (call != null) {
        call.cancel();
      }
    }
  }

  public static class Builder {
    private OkHttpClient okHttpClient;
    private AWSCredentialsProvider credentialsProvider;
    private CognitoUserPoolsAuthProvider cognitoUserPoolsAuthProvider;
    private OidcAuthProvider oidcAuthProvider;
    private S3ObjectManagerImplementation s3ObjectManager;
    private AWSConfiguration awsConfiguration;

    Builder() {
    }

    /** No local database is kept, so the context is not needed. */
    public Builder context(Context context) {
      return this;
    }

    public Builder okHttpClient(OkHttpClient okHttpClient) {
      this.okHttpClient = okHttpClient;
      return this;
    }

    public Builder credentialsProvider(AWSCredentialsProvider credentialsProvider) {
      this.credentialsProvider = credentialsProvider;
      return this;
    }

    public Builder cognitoUserPoolsAuthProvider(CognitoUserPoolsAuthProvider provider) {
      this.cognitoUserPoolsAuthProvider = provider;
      return this;
    }

    public Builder oidcAuthProvider(OidcAuthProvider provider) {
      this.oidcAuthProvider = provider;
      return this;
    }

    public Builder s3ObjectManager(S3ObjectManagerImplementation s3ObjectManager) {
      this.s3ObjectManager = s3ObjectManager;
      return this;
    }

    public Builder awsConfiguration(AWSConfiguration awsConfiguration) {
      this.awsConfiguration = awsConfiguration;
      return this;
    }

    /** Mutations are sent at once; the queue keeps none waiting, so no timeout applies. */
    public Builder mutationQueueExecutionTimeout(long timeout) {
      return this;
    }

    /** No local database is kept, so its name prefix is not used. */
    public Builder useClientDatabasePrefix(boolean useClientDatabasePrefix) {
      return this;
    }

    /** Mutations are not kept across restarts, so nothing is reported here. */
    public Builder persistentMutationsCallback(PersistentMutationsCallback callback) {
      return this;
    }

    public AWSAppSyncClient build() {
      return new AWSAppSyncClient(this);
    }
  }
}
