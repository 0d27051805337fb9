/*
 * Declares AWS Lambda functions for the Lambda invoker's proxy. Each annotation names the deployed
 * function, and the method's parameter and return types set the request and response shapes.
 */
package com.jalvavo.common.aws

import com.amazonaws.mobileconnectors.lambdainvoker.LambdaFunction

interface AuthenticatedLambdaFunctions : LambdaFunctions {
    @LambdaFunction(functionName = "VideoConferenceAction")
    fun conferenceAction(conferenceAction: VideoConferenceActionRequest): VideoConferenceActionResponse


    /**
     * This call's response is returned as a plain String instead of a typed object.
     */
    @LambdaFunction(functionName = "CloseDeviceFailureFunction")
    fun closeDeviceFailureFunction(closeDeviceRequest: CloseDeviceFailureProblemRequest): String

    @LambdaFunction(functionName = "PrepareVideoConferenceFunction")
    fun prepareVideoConference(request: PrepareVideoConferenceRequest): PrepareVideoConferenceResponse

    @LambdaFunction(functionName = "ParticipantJobsByCaseFunction")
    fun loadParticipantJobs(request: ParticipantJobsByCaseRequest): JobList

}
