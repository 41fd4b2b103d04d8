package app.recycler;

/** 
数据适配器的标记接口
**/
public interface ItemContainer<T> {

}
