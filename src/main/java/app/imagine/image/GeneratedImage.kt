package app.imagine.image

import model.ImageRef

/** A generated image by its URL and id, as the image feed hands one to imagine (the image of an [ImageRef]). */
fun GeneratedImage(url: String, id: String) = ImageRef(imageUrl = url, id = id)
