// Stand-in for the Apollo GraphQL API bundled with the AWS AppSync Android SDK (not served by any registry): a GraphQL mutation.
package com.apollographql.apollo.api;

public interface Mutation<D extends Operation.Data, T, V extends Operation.Variables> extends Operation<D, T, V> {
}
