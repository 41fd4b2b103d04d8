package app.paging;

/** 
分页监听器
**/
public interface PageListener {
	
	/**
	回调告诉调用者页码发生改变
	**/
	void onPageChanged(int position, int pageSize);
}
