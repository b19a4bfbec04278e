package com.RenveRex.EGBDF;

// Stand-in for mojo's HTTP request callback interface. Nothing here starts a request.
interface c_IOnHttpRequestComplete{
}
