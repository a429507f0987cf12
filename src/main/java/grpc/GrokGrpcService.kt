package grpc

// The backend's gRPC service clients (NAMES: app.grok.session.ServiceRegistry).
typealias GrokGrpcService = app.grok.session.ServiceRegistry
