package app.imagefeed3

/** The companion of [ModelHolder] (it holds nothing). */
class ModelHolderCompanion

/** The companion of [ResponseHolder] (it holds nothing). */
class ResponseHolderCompanion

/** The companion of [RequestHolder] (it holds nothing). */
class RequestHolderCompanion
