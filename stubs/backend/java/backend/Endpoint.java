// Stand-in for the app's backend (not available anywhere): one action of the local test server.
package backend;

/**
 * 一个接口动作：根据请求和 Store 里的数据算出 JSON 文本
 */
public interface Endpoint {
    String handle(Request r) throws Exception;
}
