package com.jalvavo.model.dynamo

import java.io.Serializable

/**
 * A versioned document, such as the terms and conditions a participant accepts.
 */
class VersionedDocument : Serializable
