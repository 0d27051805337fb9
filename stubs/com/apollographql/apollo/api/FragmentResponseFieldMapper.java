// Stand-in for the Apollo GraphQL API bundled with the AWS AppSync Android SDK (not served by any registry): maps a fragment of a response object of the given type.
package com.apollographql.apollo.api;

import javax.annotation.Nonnull;

public interface FragmentResponseFieldMapper<T> {
  T map(ResponseReader reader, @Nonnull String conditionalType);
}
