/*
 * Stand-in backend (see Backend): the HTML pages the app shows in its WebViews. The product page
 * reports the user's choice to the app through alert(JSON), as the app's ShagPin expects.
 */
package server;

public class Pages {

	static String good(Store.Good g, Store s) {
		StringBuilder attrs = new StringBuilder();
		for (Store.Attr a : g.attrs) {
			attrs.append("<label><input type=radio name=attr value=\"").append(a.id).append("\">").append(a.name).append("</label> ");
		}
		return "<!DOCTYPE html><html><head><meta charset=utf-8><title>" + g.name + "</title></head><body>"
				+ "<img src=\"" + s.image(g.id) + "\" width=200><h2>" + g.name + "</h2><p>￥" + g.price + "</p>"
				+ "<p>规格：" + attrs + "</p><p>数量：<input id=number type=number value=1 min=1></p>"
				+ "<button onclick=\"choose('true')\">加入购物车</button> <button onclick=\"choose('false')\">立即购买</button>"
				+ "<script>function choose(cart){var a=document.querySelector('input[name=attr]:checked');"
				+ "if(!a){alert('请选择商品规格');return;}"
				+ "alert(JSON.stringify({id:a.value,number:document.getElementById('number').value,cart:cart}));}</script>"
				+ "</body></html>";
	}

	static String findAd(Store s) {
		StringBuilder links = new StringBuilder();
		for (Store.Good g : s.goods) {
			if (g.hot) {
				links.append("<li><a href=\"").append(s.goodPage(g.id)).append("\">").append(g.name).append(" ￥").append(g.price).append("</a></li>");
			}
		}
		return "<!DOCTYPE html><html><head><meta charset=utf-8><title>发现</title></head><body><h2>发现好物</h2><ul>" + links + "</ul></body></html>";
	}
}
