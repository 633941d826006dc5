// Stand-in for the Facebook SDK: the response of a Graph request; the JSON answer is handed to the callback beside it.
package com.facebook;

public class GraphResponse {
    GraphResponse() {
    }
}
