/*
 * A sealed type, so a when over it must cover every variant.
 */
package imagetab

/** Which image tab the home pager shows; Loading until it is known. */
sealed interface ImageTabVariant {
    data object Loading : ImageTabVariant
}
