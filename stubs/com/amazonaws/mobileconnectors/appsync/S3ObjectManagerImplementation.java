// Stand-in for the AWS AppSync Android SDK (not served by any registry): uploads the S3 objects (files) that a mutation's variables carry, before the mutation is sent.
package com.amazonaws.mobileconnectors.appsync;

import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.apollographql.apollo.api.S3InputObjectInterface;

import java.io.File;

public class S3ObjectManagerImplementation {
  private final AmazonS3Client s3Client;

  public S3ObjectManagerImplementation(AmazonS3Client s3Client) {
    this.s3Client = s3Client;
  }

  public void upload(S3InputObjectInterface s3Object) throws Exception {
    ObjectMetadata metadata = new ObjectMetadata();
    metadata.setContentType(s3Object.mimeType());
    s3Client.putObject(new PutObjectRequest(s3Object.bucket(), s3Object.key(), new File(s3Object.localUri()))
        .withMetadata(metadata));
  }
}
