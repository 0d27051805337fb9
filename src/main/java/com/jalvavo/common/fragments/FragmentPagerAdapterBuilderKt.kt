/*
 * Starts a new, empty FragmentPagerAdapterBuilder for chained addFragment calls.
 */
@file:JvmName("FragmentPagerAdapterBuilderKt")

package com.jalvavo.common.fragments

fun fragmentPagerAdapterBuilder() =
        FragmentPagerAdapterBuilder()
