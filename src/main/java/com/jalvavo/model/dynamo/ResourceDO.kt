/*
 * Serializable resource record whose non-null strings default to empty and whose nullable fields
 * default to null, so a no-argument constructor exists.
 */
package com.jalvavo.model.dynamo

import java.io.Serializable

data class ResourceDO(var id: String = "",
                      var title: String = "",
                      var description: String? = null,
                      var keywords: List<String>? = null,
                      var categoryId: String = "",
                      var category: GlobalCategory? = null,
                      var mainLocation: ResourceLocation? = null,
                      var locations: List<ResourceLocation>? = null) : Serializable
