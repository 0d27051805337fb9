/*
 * Extends LambdaFunctions with one call that the Lambda invoker annotation binds to the named
 * function.
 */
package com.jalvavo.common.aws

import com.amazonaws.mobileconnectors.lambdainvoker.LambdaFunction

interface NonAuthenticatedLambdaFunctions: LambdaFunctions {

    @LambdaFunction(functionName = "SubmitIssueFunction")
    fun submitIssue(submitIssueRequest: SubmitIssueRequest): SubmitIssueResponse?

}
