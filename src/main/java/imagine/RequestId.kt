package imagine

// The image task's name for a request's id.
typealias RequestId = app.model.RequestId
