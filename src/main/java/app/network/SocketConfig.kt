package app.network

/** The imagine socket's settings the feed's network controller is given; it reads none of them. */
class SocketConfig
