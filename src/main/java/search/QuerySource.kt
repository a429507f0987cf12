package search

import kotlinx.serialization.Serializable

/** A thrift enum of the onboarding service; no file of the tree names its values. */
@Serializable
enum class QuerySource
