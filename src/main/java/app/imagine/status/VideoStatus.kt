/*
 * Names OptionalResult's Loading and Result cases as a video's generating and generated states.
 */
package app.imagine.status

// A feed image's video as the image feed tells it: being generated, or generated (results.OptionalResult).
typealias GeneratingVideo = results.OptionalResult.Loading<*>
typealias GeneratedVideo = results.OptionalResult.Result<*>
