/*
 * Maps the GraphQL custom scalars AWSJSON and ID to Apollo's ScalarType, each giving its schema
 * name and String as its Java class.
 */
package type;

import com.apollographql.apollo.api.ScalarType;

public enum CustomType implements ScalarType {
  AWSJSON {
    @Override
    public String typeName() {
      return "AWSJSON";
    }

    @Override
    public Class javaType() {
      return String.class;
    }
  },
  ID {
    @Override
    public String typeName() {
      return "ID";
    }

    @Override
    public Class javaType() {
      return String.class;
    }
  }
}
