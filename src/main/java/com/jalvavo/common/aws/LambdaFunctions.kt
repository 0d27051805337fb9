/*
 * Marker interface bounding the types createLambdaFunctions can build.
 */
package com.jalvavo.common.aws

interface LambdaFunctions
