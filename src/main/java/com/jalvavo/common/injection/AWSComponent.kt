/*
 * Injection entry point whose implementations supply dependencies to an ApplicationResources.
 */
package com.jalvavo.common.injection

import com.jalvavo.common.ApplicationResources

interface AWSComponent {
    fun inject(
        lambdaFunctionsHolder: ApplicationResources
    )
}
