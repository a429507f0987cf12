package grpc

// The backend's gRPC service clients (app.grok.session.ServiceRegistry).
typealias GrokGrpcService = app.grok.session.ServiceRegistry
