/*
 * Lists the reasons a check-in can fail: permissions, biometrics, or Unknown.
 */
package com.jalvavo.model

enum class CheckInError {
    NoCameraPermission,
    NoBiometricsSetup,
    BiometricsNotPassed,
    UserCanceledBiometrics,
    NoLocationPermission,
    Unknown
}
