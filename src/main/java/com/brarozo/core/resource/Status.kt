package com.brarozo.core.resource

enum class Status {
    /**
     * LOADING, SUCCESS and ERROR are the only statuses created by ResourceFactory; the rest are
     * reached through Resource.toNextPage.
     */
    LOADING,        //Carregando pela Primeira Vez
    SUCCESS,        //Carregado com Sucesso
    ERROR,          //Erro ao Carregar
    RELOADING,      //Recarregando
    LOADING_NEXT_PAGE,      //Carregando a Próxima Página
    SUCCESS_NEXT_PAGE,      //Próxima Página carregada com Sucesso
    ERROR_NEXT_PAGE,        //Erro ao carregar a Próxima Página
}
