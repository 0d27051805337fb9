package com.jalvavo.model.dynamo

import java.io.Serializable

/**
 * A location of a resource.
 */
class ResourceLocation : Serializable
