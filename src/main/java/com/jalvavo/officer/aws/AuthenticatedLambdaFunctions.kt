/*
 * Declares the officer app's Lambda calls as an interface that extends the shared
 * AuthenticatedLambdaFunctions. Each method's LambdaFunction annotation names the remote function
 * to invoke. The AWS Lambda invoker serializes the request and maps the reply onto the declared
 * return type. The service classes reach these methods through lambdaFunctions().
 */
package com.jalvavo.officer.aws

import com.amazonaws.mobileconnectors.lambdainvoker.LambdaFunction
import com.jalvavo.common.aws.EventList
import com.jalvavo.common.aws.OfficerList

interface AuthenticatedLambdaFunctions : com.jalvavo.common.aws.AuthenticatedLambdaFunctions {
    @LambdaFunction(functionName = "LoadUsersByIdsFunction")
    fun loadUsers(request: LoadUsersByIdsFunctionRequest): OfficerList

    @LambdaFunction(functionName = "SearchCasesFunction")
    fun searchCases(request: SearchCasesFunctionRequest): OfficerCasesResponse

    @LambdaFunction(functionName = "RouteAndEventsForDayLoaderFunction")
    fun loadRoute(request: AWSLoadRouteService.LoadRouteRequest): AWSLoadRouteService.LoadRouteResponse

    @LambdaFunction(functionName = "UpdateOfficerDeviceInfoFunction")
    fun updateOfficerDeviceTokenFunction(request: UpdateOfficerDeviceInfoRequest): Boolean

    @LambdaFunction(functionName = "SendNotificationFunction")
    fun sendNotification(request: SendNotificationFunctionRequest): String

    @LambdaFunction(functionName = "RequestLocateNowFunction")
    fun requestLocateNow(request: RequestLocateNowRequest): String

    /**
     * The method name differs from the remote function name; the annotation, not the method name,
     * decides which Lambda runs.
     */
    @LambdaFunction(functionName = "LoadCasesToSubscribeForChatFunction")
    fun loadCasesForChat(request: LoadCasesToSubscribeForChatRequest): CaseList

    @LambdaFunction(functionName = "EventFilterFunction")
    fun loadEvents(request: EventFilterRequest): EventList

    @LambdaFunction(functionName = "LoadLastEventsByTypeFunction")
    fun loadLastEventsByType(request: LoadLastEventsByTypeRequest): EventList
}
