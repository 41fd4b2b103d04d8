package app.paging;

/** 
加载页管理器
**/
public abstract class PagingLoader implements PageListener {

	/** 
	取得数据集
	**/
	public abstract void fetchPage();
}
