// Stand-in for the AWS AppSync Android SDK (not served by any registry): gives the OpenID Connect token a request is sent with.
package com.amazonaws.mobileconnectors.appsync.sigv4;

public interface OidcAuthProvider {
  String getLatestAuthToken();
}
