// Stand-in for the AWS Lambda invoker of the AWS Android SDK (aws-android-sdk-lambda, not served by any registry): names the Lambda function an interface method invokes.
package com.amazonaws.mobileconnectors.lambdainvoker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LambdaFunction {
  String functionName() default "";
}
