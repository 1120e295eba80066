package net.zalroren.utils.web.client

/**
 * Specifies how the IWebClient shall handle Cookies the server sends back.
 */
enum class CookieHandling {

	/**
	 * Don't accept any Cookies send by the server and only send Cookies stored in IRequest.Cookies.
	 */
	ACCEPT_NONE,


	/**
	 * Accept and store Cookies send by the server that isn't rejected due to some policy
	 * (discard or rejected attribute set) and send it along with IRequest.Cookies.
	 */
	ACCEPT_ALL,

	/**
	 * Same as ACCEPT_ALL, but only send in IResponse a set Cookie of type session.
	 */
	ACCEPT_ALL_ONLY_FOR_THIS_CALL,


	/**
	 * Accept only Cookies send from the original server and send it along with IRequest.Cookies.
	 */
	ACCEPT_ORIGINAL_SERVER,

	/**
	 * Same as ACCEPT_ORIGINAL_SERVER, but only send in IResponse a set Cookie of type session.
	 */
	ACCEPT_ORIGINAL_SERVER_ONLY_FOR_THIS_CALL


}
